/*
 * Part of the visit server's stand-in: accounts and sessions.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;

class AccountCommands {
    private final MeetServer server;
    private final Sms sms;

    AccountCommands(MeetServer server, Sms sms) {
        this.server = server;
        this.sms = sms;
        for (JsonElement e : server.seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = server.addAccount(o.get("phone").getAsString(), o.get("password").getAsString(),
                    o.get("name").getAsString(), o.get("idNo").getAsString());
            a.balance = o.get("balance").getAsString();
        }
        server.on("login", this::login);
    }

    private Object login(Request r) throws Refused {
        String phone = r.required("loginname", "请输入手机号");
        Account account = server.account(phone);
        if (account == null) {
            throw new Refused("该手机号未注册");
        }
        if (!account.password.equals(r.str("password"))) {
            throw new Refused("账号或密码错误");
        }
        Map<String, Object> data = account.toData();
        data.put("token", server.openSession(account));
        return data;
    }
}
