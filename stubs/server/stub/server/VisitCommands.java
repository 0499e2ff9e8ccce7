/*
 * Part of the visit server's stand-in: video visits and the call records they leave. An approved
 * booking is entered as a visit; its clock starts when the visitor comes online ("begin") and it
 * ends on hang-up or when the booked minutes are used up. The minutes held are charged at the
 * seed's price per minute. There is no prison terminal: the other side of the call never joins.
 * The seed's visits are bookings that were entered already.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.BookingCommands.Order;
import stub.server.MeetServer.Account;
import stub.server.MeetServer.Refused;
import stub.server.MeetServer.Request;

class VisitCommands {
    /** How long before its end a visit is told that its time runs out. */
    private static final int WARN_SECONDS = 60;

    /** A call record, as PhoneRecord reads it: type 0 out, 1 in; startTime in milliseconds. */
    static class Call {
        String prisonerName;
        String account;
        int type;
        String time;
        String startTime;
    }

    private static class Visit {
        String visitingId;
        Account account;
        Order order;
        long startedAt;
        int heldSeconds;
        boolean ended;
        boolean warned;

        int total() {
            return Integer.parseInt(order.meetDuration) * 60;
        }

        int held() {
            return ended ? heldSeconds : startedAt == 0 ? 0
                    : (int) Math.min(total(), (System.currentTimeMillis() - startedAt) / 1000);
        }
    }

    private final MeetServer server;
    private final Map<String, Visit> visits = new HashMap<>();

    VisitCommands(MeetServer server) {
        this.server = server;
        for (Account account : server.accounts) {
            for (Call c : account.calls) {
                c.startTime = String.valueOf(MeetServer.millis(MeetServer.when(c.startTime)));
            }
        }
        for (JsonElement e : server.seed.getAsJsonArray("visits")) {
            JsonObject seeded = e.getAsJsonObject();
            Visit visit = new Visit();
            visit.visitingId = seeded.get("visitingId").getAsString();
            visit.account = server.account(seeded.get("phone").getAsString());
            try {
                visit.order = BookingCommands.order(visit.account, seeded.get("orderId").getAsString());
            } catch (Refused x) {
                throw new IllegalStateException(x);
            }
            visits.put(visit.visitingId, visit);
        }
        server.on("enterRoomNew", this::enterRoomNew);
        server.on("leaveVisitorIsin", this::leaveVisitorIsin);
        server.on("getOnlineStatus", this::getOnlineStatus);
        server.on("synDatas", this::synDatas);
        server.on("getPhoneRecord", r -> r.own("telephone").calls);
    }

    /** Answers the visit: visitingId, and meetId "channel_visitingId" whose channel is the order id. */
    private Object enterRoomNew(Request r) throws Refused {
        Order order = BookingCommands.order(r.own("accId"), r.str("orderId"));
        if (!order.open()) {
            throw new Refused(!"4".equals(order.state) ? "预约未审核通过" : "1".equals(order.meetFlag) ? "该会见已结束" : "预约已过期");
        }
        Visit visit = null;
        for (Visit v : visits.values()) {
            if (v.order == order && !v.ended) {
                visit = v;
            }
        }
        if (visit == null) {
            visit = new Visit();
            visit.visitingId = server.newId();
            visit.account = r.account;
            visit.order = order;
            visits.put(visit.visitingId, visit);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("visitingId", visit.visitingId);
        data.put("meetId", order.orderId + "_" + visit.visitingId);
        return data;
    }

    /** The visitor declines the call: the booking is cancelled. */
    private Object leaveVisitorIsin(Request r) throws Refused {
        Order order = BookingCommands.order(r.account, r.str("orderId"));
        if (!order.open()) {
            throw new Refused("该会见不能取消");
        }
        for (Visit v : visits.values()) {
            if (v.order == order) {
                end(v);
            }
        }
        order.state = "3";
        return null;
    }

    private Visit visit(Request r) throws Refused {
        Visit visit = visits.get(r.str("visitingId"));
        if (visit == null || visit.account != r.account) {
            throw new Refused("会见不存在");
        }
        return visit;
    }

    /**
     * status "begin": the visitor is online and the clock starts; "stop": the visit ends. The
     * visit's status and messages go with the status sync alone.
     */
    private Object getOnlineStatus(Request r) throws Refused {
        Visit visit = visit(r);
        if ("begin".equals(r.str("status"))) {
            if (visit.startedAt == 0 && !visit.ended) {
                visit.startedAt = System.currentTimeMillis();
            }
        } else if ("stop".equals(r.str("status"))) {
            end(visit);
        } else {
            throw new Refused("会见状态错误");
        }
        return null;
    }

    /** The status sync: by visitingId (with type: the visitor hangs up), or by loginUserId. */
    private Object synDatas(Request r) throws Refused {
        if (r.str("visitingId") == null) {
            Account account = r.own("loginUserId");
            for (Visit v : visits.values()) {
                if (v.account == account && !v.ended) {
                    return status(v);
                }
            }
            throw new Refused("当前没有会见");
        }
        Visit visit = visit(r);
        if (r.str("type") != null) {
            end(visit);
        }
        return status(visit);
    }

    /**
     * status "wait" (not begun), "begin" or "stop"; totalTime, meetTime and surplusTime in seconds;
     * msg, once, for the visitor to hear: the time runs out, or it is up.
     */
    private Map<String, Object> status(Visit visit) {
        String msg = "";
        int left = visit.total() - visit.held();
        if (visit.startedAt > 0 && !visit.ended) {
            if (left <= 0) {
                end(visit);
                msg = "会见时间已到，本次会见结束";
            } else if (left <= WARN_SECONDS && !visit.warned) {
                visit.warned = true;
                msg = "会见时间还剩" + left + "秒，请做好结束准备";
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("visitingId", visit.visitingId);
        data.put("status", visit.ended ? "stop" : visit.startedAt == 0 ? "wait" : "begin");
        data.put("totalTime", visit.total());
        data.put("meetTime", visit.held());
        data.put("surplusTime", left);
        data.put("msg", msg);
        return data;
    }

    /** Ends the visit; one that had begun is charged by the minute and leaves a call record. */
    private void end(Visit visit) {
        if (visit.ended) {
            return;
        }
        visit.heldSeconds = visit.held();
        visit.ended = true;
        if (visit.startedAt == 0) {
            return;
        }
        BigDecimal charge = server.charge((visit.heldSeconds + 59) / 60);
        Account account = visit.account;
        account.balance = account.balance.subtract(charge);
        MoneyCommands.record(account, "消费", "0", charge);
        visit.order.meetFlag = "1";
        Call call = new Call();
        call.prisonerName = visit.order.prisonerName;
        call.account = MeetServer.yuan(charge);
        call.time = String.format("%02d:%02d", visit.heldSeconds / 60, visit.heldSeconds % 60);
        call.startTime = String.valueOf(visit.startedAt);
        account.calls.add(0, call);
    }
}
