/*
 * Part of the visit server's stand-in: visit bookings. A booking waits for the prison's review,
 * which no one does here: new bookings stay under review. States, as the app's lists draw them:
 * "0" under review, "2" and "5" refused (msg says why), "3" cancelled, "4" approved (meetFlag "1"
 * once the visit was held; ifExpired 1 once its time slot is over), "10" approved, not to be
 * entered from the list.
 */
package stub.server;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;
import stub.server.RelationCommands.Companion;

class BookingCommands {

    static class Order {
        String orderId;
        String no;
        String prisonerName;
        String orderTime;
        String orderType;
        String meetDuration;
        String time;
        String state = "0";
        String meetFlag = "0";
        int ifExpired;
        String prisonerIsin = "0";
        String createTime;
        String escortVisitorIds = "";
        String visitorsName;
        String msg = "";

        boolean expired() {
            return LocalDateTime.now().isAfter(LocalDateTime.parse(orderTime, MeetServer.ORDER_TIME)
                    .plusMinutes(Integer.parseInt(meetDuration)));
        }

        /** Approved, not yet held and still in time: the visit can be entered. */
        boolean open() {
            return "4".equals(state) && "0".equals(meetFlag) && !expired();
        }
    }

    private final MeetServer server;

    BookingCommands(MeetServer server) {
        this.server = server;
        for (Account account : server.accounts) {
            for (Order o : account.orders) {
                o.orderTime = MeetServer.when(o.orderTime);
                o.createTime = MeetServer.now();
                try {
                    describe(account, o);
                } catch (Refused e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        server.on("getCharge", r -> Collections.singletonMap("charge", MeetServer.yuan(server.charge(duration(r, "time")))));
        server.on("visitorOrder", this::visitorOrder);
        server.on("selOrderRecord", this::selOrderRecord);
        server.on("cancelOrder", this::cancelOrder);
        server.on("delOrderRecord", this::delOrderRecord);
    }

    /** The booked minutes, one of the durations that the seed offers. */
    private int duration(Request r, String key) throws Refused {
        int minutes = r.integer(key, "请选择会见时长");
        for (JsonElement e : server.seed.getAsJsonArray("durations")) {
            if (e.getAsInt() == minutes) {
                return minutes;
            }
        }
        throw new Refused("请选择会见时长");
    }

    /** Fills the names that the rows show; each companion must be approved for the prisoner. */
    private static void describe(Account account, Order o) throws Refused {
        o.prisonerName = RelationCommands.approved(account, o.no).name;
        o.time = o.meetDuration + "分钟";
        StringBuilder names = new StringBuilder(account.name);
        for (String id : o.escortVisitorIds.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Companion found = null;
            for (Companion c : account.companions) {
                if (String.valueOf(c.ptId).equals(id.trim()) && c.no.equals(o.no) && "1".equals(c.flag)) {
                    found = c;
                }
            }
            if (found == null) {
                throw new Refused("同行亲属尚未审核通过");
            }
            names.append("、").append(found.name);
        }
        o.visitorsName = names.toString();
    }

    static Order order(Account account, String orderId) throws Refused {
        for (Order o : account.orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        throw new Refused("预约不存在");
    }

    private Object visitorOrder(Request r) throws Refused {
        Account account = r.own("accountId");
        Order o = new Order();
        o.no = r.str("no");
        LocalDateTime time;
        try {
            time = LocalDateTime.parse(r.required("orderTime", "请选择会见时间").trim(), MeetServer.TIME);
        } catch (DateTimeParseException e) {
            throw new Refused("请选择会见时间");
        }
        if (time.isBefore(LocalDateTime.now())) {
            throw new Refused("会见时间已过，请重新选择");
        }
        int minutes = duration(r, "orderDuration");
        if (account.balance.compareTo(server.charge(minutes)) < 0) {
            throw new Refused("余额不足，请先充值");
        }
        o.orderTime = time.format(MeetServer.ORDER_TIME);
        o.meetDuration = String.valueOf(minutes);
        o.orderType = r.str("orderType") != null ? r.str("orderType") : time.getHour() < 12 ? "am" : "pm";
        o.escortVisitorIds = r.str("escortVisiters") == null ? "" : r.str("escortVisiters");
        describe(account, o);
        o.orderId = server.newId();
        o.createTime = MeetServer.now();
        account.orders.add(0, o);
        r.msg = "预约成功，请等待审核";
        return o;
    }

    /**
     * state "0" lists all bookings, "4" the approved ones ("4" and "10"), "2" the refused ones ("2"
     * and "5"), any other state those in it.
     */
    private Object selOrderRecord(Request r) throws Refused {
        Account account = r.own("accountId");
        String state = r.required("state", "请选择预约状态");
        List<Order> list = new ArrayList<>();
        for (Order o : account.orders) {
            if ("0".equals(state) || o.state.equals(state) || "4".equals(state) && "10".equals(o.state)
                    || "2".equals(state) && "5".equals(o.state)) {
                o.ifExpired = o.expired() ? 1 : 0;
                o.prisonerIsin = o.open() ? "1" : "0";
                list.add(o);
            }
        }
        return list;
    }

    private Object cancelOrder(Request r) throws Refused {
        Order o = order(r.account, r.str("orderId"));
        if (!"0".equals(o.state)) {
            throw new Refused("该预约已审核，不能取消");
        }
        o.state = "3";
        r.msg = "取消成功";
        return null;
    }

    private Object delOrderRecord(Request r) throws Refused {
        Order o = order(r.account, r.str("orderId"));
        if ("0".equals(o.state) || o.open()) {
            throw new Refused("预约尚未结束，不能删除");
        }
        r.account.orders.remove(o);
        r.msg = "删除成功";
        return null;
    }
}
