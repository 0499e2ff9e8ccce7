/*
 * Part of the visit server's stand-in: accounts and sessions.
 */
package stub.server;

import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;

class AccountCommands {
    private final MeetServer server;
    private final Sms sms;
    /** Phones whose forgot-password code was checked, until their new password is set. */
    private final Set<String> resetting = new HashSet<>();

    AccountCommands(MeetServer server, Sms sms) {
        this.server = server;
        this.sms = sms;
        for (JsonElement e : server.seed.getAsJsonArray("accounts")) {
            server.addAccount(server.gson.fromJson(e, Account.class));
        }
        server.on("login", this::login);
        server.on("sendSMS", this::sendSms);
        server.on("loginOut", this::loginOut);
        server.on("checkForgetPwdMsg", this::checkForgetPwdMsg);
        server.on("editPassword", this::editPassword);
        server.on("updatePassword", this::updatePassword);
        server.on("unsubscribe", this::unsubscribe);
    }

    private Account registered(String phone) throws Refused {
        Account account = server.account(phone);
        if (account == null) {
            throw new Refused("该手机号未注册");
        }
        return account;
    }

    /** Password login (loginname + password) or SMS login (loginname + msgCode). */
    private Object login(Request r) throws Refused {
        Account account = registered(r.required("loginname", "请输入手机号"));
        if (r.str("msgCode") != null) {
            if (!sms.check(account.phone, r.str("msgCode"))) {
                throw new Refused("验证码错误");
            }
        } else if (!account.password.equals(r.str("password"))) {
            throw new Refused("账号或密码错误");
        }
        account.deviceId = r.str("deviceId");
        Map<String, Object> data = account.toData();
        data.put("token", server.openSession(account));
        return data;
    }

    /** msgType 1 (login) and 2 (password) need an account; any other type is a registration's. */
    private Object sendSms(Request r) throws Refused {
        String phone = r.required("telephone", "请输入手机号");
        int type = r.integer("msgType", "短信类型错误");
        if (type == 1 || type == 2) {
            registered(phone);
        } else if (server.account(phone) != null) {
            throw new Refused("该手机号已注册");
        }
        sms.send(phone);
        r.msg = "验证码已发送";
        return null;
    }

    /** Ends the session of the phone, or, when no phone is given, the one opened on the device. */
    private Object loginOut(Request r) {
        String phone = r.str("phoneNum") == null ? "" : r.str("phoneNum");
        for (Account account : server.accounts) {
            if (phone.isEmpty() ? account.deviceId != null && account.deviceId.equals(r.str("deviceId"))
                    : account.phone.equals(phone)) {
                server.closeSession(account);
            }
        }
        return null;
    }

    private Object checkForgetPwdMsg(Request r) throws Refused {
        Account account = registered(r.required("phoneNum", "请输入手机号"));
        if (!sms.check(account.phone, r.str("msgCode"))) {
            throw new Refused("验证码错误");
        }
        resetting.add(account.phone);
        return null;
    }

    private Object editPassword(Request r) throws Refused {
        Account account = registered(r.required("phoneNum", "请输入手机号"));
        if (!resetting.contains(account.phone)) {
            throw new Refused("请先验证短信验证码");
        }
        account.password = r.required("newPassword", "请输入新密码");
        resetting.remove(account.phone);
        r.msg = "密码已重置";
        return null;
    }

    private Object updatePassword(Request r) throws Refused {
        Account account = r.own("phoneNum");
        if (!account.password.equals(r.str("oldPassword"))) {
            throw new Refused("原密码错误");
        }
        String password = r.required("newPassword", "请输入新密码");
        if (!sms.check(account.phone, r.str("msgCode"))) {
            throw new Refused("验证码错误");
        }
        account.password = password;
        r.msg = "密码修改成功";
        return null;
    }

    private Object unsubscribe(Request r) throws Refused {
        Account account = r.own("id");
        if (MoneyCommands.returnable(account).signum() > 0) {
            throw new Refused("账户还有可退金额，请先申请退款");
        }
        account.cancelled = true;
        server.closeSession(account);
        r.msg = "账户已注销";
        return null;
    }
}
