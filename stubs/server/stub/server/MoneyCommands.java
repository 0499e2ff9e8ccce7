/*
 * Part of the visit server's stand-in: the account's money. A recharge only creates an order to
 * pay: the payment services' confirmation never comes here, so the balance does not move with it.
 * Visits are charged when they end (VisitCommands); one refund at a time waits for review and can be cancelled.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;

class MoneyCommands {

    /**
     * A line of the account's money: message "充值" (type 1 Alipay, 2 WeChat, 3 bank card), "消费"
     * (type 0, a visit) or "退款" (type 0 under review, 1 approved, 2 refused, 3 refunded,
     * 4 failed, 5 cancelled; rause says why it was refused).
     */
    static class Detail {
        String message;
        String type;
        String money;
        String time;
        String rause;
    }

    private final MeetServer server;

    MoneyCommands(MeetServer server) {
        this.server = server;
        for (Account account : server.accounts) {
            for (Detail d : account.details) {
                d.time = MeetServer.when(d.time);
            }
        }
        server.on("getBalance", this::getBalance);
        server.on("selAccountDetail", r -> r.own("accountId").details);
        server.on("countReturnableMoney", r -> Collections.singletonMap("money", returnable(r.own("id")).toPlainString()));
        server.on("visitorRefund", this::visitorRefund);
        server.on("refundCalcle", this::refundCalcle);
        server.on("charging", this::charging);
        server.on("wechatCharging", this::wechatCharging);
    }

    static Detail record(Account account, String message, String type, BigDecimal money) {
        Detail d = new Detail();
        d.message = message;
        d.type = type;
        d.money = MeetServer.yuan(money);
        d.time = MeetServer.now();
        account.details.add(0, d);
        return d;
    }

    /** The account's refund under review, or null: there is at most one. */
    private static Detail pending(Account account) {
        for (Detail d : account.details) {
            if ("退款".equals(d.message) && "0".equals(d.type)) {
                return d;
            }
        }
        return null;
    }

    /** The balance less the refund under review, in whole yuan. */
    static BigDecimal returnable(Account account) {
        Detail pending = pending(account);
        BigDecimal money = pending == null ? account.balance : account.balance.subtract(new BigDecimal(pending.money));
        return money.signum() > 0 ? money.setScale(0, RoundingMode.DOWN) : BigDecimal.ZERO;
    }

    private Object getBalance(Request r) throws Refused {
        Account account = r.own("accountId");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("balance", MeetServer.yuan(account.balance));
        data.put("isAbutmentCharge", account.isAbutmentCharge);
        return data;
    }

    private static BigDecimal amount(String money) throws Refused {
        try {
            BigDecimal amount = new BigDecimal(money.trim());
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // refused below
        }
        throw new Refused("请输入正确的金额");
    }

    private Object visitorRefund(Request r) throws Refused {
        Account account = r.own("accId");
        if (pending(account) != null) {
            throw new Refused("已有退款申请正在审核中，请勿重复提交");
        }
        BigDecimal money = amount(r.str("money"));
        r.required("phone", "请输入支付宝账号");
        r.required("name", "请输入收款人姓名");
        if (money.compareTo(returnable(account)) > 0) {
            throw new Refused("退款金额不能超过可退金额");
        }
        r.msg = "退款申请已提交";
        return record(account, "退款", "0", money);
    }

    /** Cancels the account's refund under review. */
    private Object refundCalcle(Request r) throws Refused {
        Detail cancelled = pending(r.own("accId"));
        if (cancelled == null) {
            throw new Refused("没有待审核的退款");
        }
        cancelled.type = "5";
        return cancelled;
    }

    /** An Alipay order to pay: orderId and orderInfo, the order string that the Alipay SDK takes. */
    private Object charging(Request r) throws Refused {
        r.own("telephone");
        BigDecimal money = amount(r.str("money"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", server.newId());
        data.put("orderInfo", "out_trade_no=" + data.get("orderId") + "&total_amount=" + MeetServer.yuan(money)
                + "&subject=账户充值");
        return data;
    }

    /** A WeChat order to pay (money in fen): what WeChat's PayReq takes, signed with MD5. */
    private Object wechatCharging(Request r) throws Refused {
        r.own("telephone");
        amount(r.str("money"));
        JsonObject wechat = server.seed.getAsJsonObject("wechat");
        Map<String, String> pay = new TreeMap<>();
        pay.put("appid", wechat.get("appid").getAsString());
        pay.put("partnerid", wechat.get("partnerid").getAsString());
        pay.put("prepayid", "wx" + server.newId());
        pay.put("noncestr", Long.toHexString(server.random.nextLong()));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : pay.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        signed.append("key=").append(wechat.get("key").getAsString());
        pay.put("sign", md5(signed.toString()));
        return pay;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
