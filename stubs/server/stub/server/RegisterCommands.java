/*
 * Part of the visit server's stand-in: registration, with the roster look-ups and the face check
 * that it needs. Face comparison is not done: two Base64 images that decode as images pass.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;

class RegisterCommands {
    private final MeetServer server;
    private final Sms sms;
    /** Phones whose registration code was checked, until they register. */
    private final Set<String> verified = new HashSet<>();

    RegisterCommands(MeetServer server, Sms sms) {
        this.server = server;
        this.sms = sms;
        server.on("checkIsphone", r -> codeRequired());
        server.on("checkRegistMsg", this::checkRegistMsg);
        server.on("checkAccountExist", this::checkAccountExist);
        server.on("getVisitorRelation", r -> server.seed.get("relations"));
        server.on("getPrisonerInfoByName", this::prisonersByName);
        server.on("checkPrisonerInfo", this::checkPrisonerInfo);
        server.on("checkVisitorFace", this::checkVisitorFace);
        server.on("registVisitor", this::register);
    }

    /** "1" when registration needs a checked SMS code, else "0". */
    private String codeRequired() {
        return server.seed.get("registerCodeRequired").getAsString();
    }

    private String unregistered(Request r) throws Refused {
        String phone = r.required("phoneNum", "请输入手机号");
        if (server.account(phone) != null) {
            throw new Refused("该手机号已注册");
        }
        return phone;
    }

    private Object checkRegistMsg(Request r) throws Refused {
        String phone = unregistered(r);
        if ("1".equals(codeRequired()) && !sms.check(phone, r.str("msgCode"))) {
            throw new Refused("验证码错误");
        }
        verified.add(phone);
        return null;
    }

    /** Succeeds for a phone that may register; refuses one that has an account. */
    private Object checkAccountExist(Request r) throws Refused {
        unregistered(r);
        r.msg = "该手机号可以注册";
        return null;
    }

    private Object prisonersByName(Request r) throws Refused {
        String name = r.required("name", "请输入服刑人员姓名");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.seed.getAsJsonArray("roster")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name.trim())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private Object checkPrisonerInfo(Request r) throws Refused {
        JsonObject prisoner = server.prisoner(r.str("name"), r.str("no"));
        if (prisoner == null) {
            throw new Refused("服刑人员姓名与编号不符");
        }
        return prisoner;
    }

    private Object checkVisitorFace(Request r) {
        boolean images = image(r.str("visitorPhoto")) && image(r.str("idPhotoBase64"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isCheck", images ? "1" : "0");
        data.put("msg", images ? "人脸比对通过" : "人脸比对失败，请重新拍摄");
        return data;
    }

    private static boolean image(String base64) {
        try {
            return base64 != null && ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) != null;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    /** Creates the account with its first prisoner relation, under review. */
    private Object register(Request r) throws Refused {
        String phone = unregistered(r);
        if ("1".equals(codeRequired()) && !verified.contains(phone)) {
            throw new Refused("请先验证短信验证码");
        }
        Account account = new Account();
        account.phone = phone;
        account.name = r.required("userName", "请输入姓名");
        account.idNo = r.required("idNo", "请输入身份证号");
        account.password = r.required("password", "请输入密码");
        account.relations.add(RelationCommands.relate(server, r, account,
                "facadeOfIdCardBase64", "oppositeOfIdCardBase64", "facePhotoBase64"));
        server.addAccount(account);
        verified.remove(phone);
        r.msg = "注册成功";
        return null;
    }
}
