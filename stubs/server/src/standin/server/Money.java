// Stand-in for the app's backend, orders and money: reservations (charged on the balance or
// energy), driving sessions and records, wallet logs, deposit packages, recharge orders (paid only
// through StandInServer.markPaid), agent withdrawals.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.Db.Account;
import standin.server.Db.Drive;
import standin.server.Db.Order;
import standin.server.Db.Pack;
import standin.server.Db.Recharge;
import standin.server.Db.Vehicle;
import standin.server.Db.Venue;
import standin.server.Db.Withdraw;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Money {
    private final Db db;

    Money(Db db) { this.db = db; }

    void register(StandInServer s) {
        s.post("user/v2/reservation", this::reserve);
        s.post("user/cancel/reservation", this::cancel);
        s.post("user/reservation/list", r -> Db.obj("content", Db.page(db.orders.values().stream()
                .filter(o -> o.uid.equals(r.who.id)).sorted(Comparator.comparingLong((Order o) -> o.created).reversed())
                .map(this::appointment).collect(Collectors.toList()), r.num("page", 1), r.num("size", 10))));
        s.post("user/chack/unusual/reservation", r -> {
            Order o = active(r.who.id);
            return Db.obj("status", o == null ? 3 : o.status == 3 ? 2 : 1, "order_no", o == null ? null : o.no);
        });
        s.post("user/v2/start/driving", this::userDrive);
        s.post("v2/start/driving", this::agentDrive);
        s.post("user/driving/record", r -> Db.obj("content", drives(r, d -> d.end > 0 && d.driverId.equals(r.who.id))));
        s.post("agent/driving/record", r -> Db.obj("content", drives(r, d -> d.end > 0 && d.agentId.equals(r.agent().id))));
        s.post("agent/driving", r -> drives(r, d -> d.end == 0 && d.agentId.equals(r.agent().id)));
        s.post("user/wallet/list", this::logs);
        s.post("agent/wallet/log", r -> { r.agent(); return logs(r); });
        s.post("user/deposit/list", r -> packs(db.packs));
        s.post("user/deposit/activity/list", r -> packs(db.activities));
        s.post("user/wechat/deposit", r -> {
            Recharge rc = recharge(r, "wechat");
            String nonce = String.format("%032x", new BigInteger(128, db.rnd));
            String ts = Db.secs(rc.created), sign = sha(rc.no + nonce + ts + rc.pay);
            return Db.obj("appid", "standin-pay", "extdata", rc.no, "noncestr", nonce, "out_trade_no", rc.no, "package", "Sign=WXPay",
                    "partnerid", "standin", "paySign", sign, "prepayid", "prepay_" + rc.no, "sign", sign, "timestamp", ts);
        });
        s.post("user/alipay/deposit", r -> {
            Recharge rc = recharge(r, "alipay");
            return Db.obj("order_str", "app_id=standin-pay&out_trade_no=" + rc.no + "&total_amount=" + Db.money(rc.pay)
                    + "&subject=recharge&sign=" + sha(rc.no + rc.pay));
        });
        s.post("agent/withdraw", this::withdraw);
        s.post("agent/withdraw/record", r -> {
            Account a = r.agent();
            List<JsonObject> all = new ArrayList<>();
            for (int i = db.withdrawals.size() - 1; i >= 0; i--) if (db.withdrawals.get(i).agentId.equals(a.id)) all.add(withdrawal(db.withdrawals.get(i), a));
            int page = r.num("page", 1), size = r.num("size", 10);
            List<JsonObject> part = Db.page(all, page, size);
            return Db.obj("page", page, "size", size, "total", all.size(), "isLast", (long) page * size >= all.size() ? 1 : 0, "content", part);
        });
    }

    // ---------------------------------------------------------------- reservations

    private Order active(String uid) {
        return db.orders.values().stream().filter(o -> o.uid.equals(uid) && (o.status == 1 || o.status == 3)).reduce((a, b) -> b).orElse(null);
    }

    private Object reserve(Req r) {
        Account u = r.who;
        if (u.isAgent()) throw new ApiError(403, "代理账号不能预约");
        Vehicle v = db.vehicle(Accounts.need(r, "vehicle_id", "请选择车辆"));
        if (v.down || v.venueId == null) throw new ApiError(410, "车辆已下架");
        Venue venue = db.venue(v.venueId);
        if (!venue.open) throw new ApiError(400, "场馆未营业");
        if (active(u.id) != null) throw new ApiError(400, "您有未完成的预约");
        String method = "0".equals(r.str("billing_method")) ? "0" : "1", pay = "2".equals(r.str("payment_type")) ? "2" : "1";
        JsonElement rules = r.body.get("billing_rules");
        JsonObject asked = rules != null && rules.isJsonObject() ? rules.getAsJsonObject() : new JsonObject();
        List<JsonObject> offered = new ArrayList<>();
        if ("0".equals(method)) { if (venue.timeBilling.isJsonObject()) offered.add(venue.timeBilling.getAsJsonObject()); }
        else venue.oneBilling.forEach(e -> { if (e.isJsonObject()) offered.add(e.getAsJsonObject()); });
        JsonObject rule = asked;
        if (offered.isEmpty() && (venue.oneBilling.size() > 0 || venue.timeBilling.isJsonObject())) throw new ApiError(400, "场馆不支持该计费方式");
        if (!offered.isEmpty()) {
            rule = offered.stream().filter(o -> same(o.get("battery"), asked.get("battery")) && same(o.get("time"), asked.get("time")))
                    .findFirst().orElse(asked.has("battery") ? null : offered.get(0));
            if (rule == null) throw new ApiError(400, "计费规则不存在");
        }
        String battery = Db.str(rule.get("battery"));
        long cost = 0;
        if (battery != null && !battery.isBlank() && new BigDecimal(num(battery)).signum() > 0) {
            cost = "2".equals(pay) ? new BigDecimal(num(battery)).longValue() : Db.cents(num(battery));
        }
        if ("2".equals(pay)) {
            if (u.energy < cost) throw new ApiError(400, "能量不足，请先充值");
            u.energy -= cost;
        } else {
            if (u.balance < cost) throw new ApiError(400, "余额不足，请先充值");
            u.balance -= cost;
        }
        Order o = new Order();
        o.id = db.nextId("order", 0);
        o.no = db.orderNo("YY");
        o.uid = u.id; o.vehicleId = v.id; o.venueId = venue.id;
        o.vehicleName = Db.str(v.f.get("vehicle_name")); o.venueName = venue.name;
        o.billingMethod = method; o.paymentType = pay; o.cost = cost;
        o.ruleTime = Db.str(rule.get("time")) == null ? "" : Db.str(rule.get("time"));
        o.ruleBattery = battery == null ? "" : battery;
        int ahead = db.queue(v.id).size() + (v.drive != null ? 1 : 0);
        db.orders.put(o.no, o);
        if (cost > 0 && "1".equals(pay)) {
            db.log(u.id, "2", "预约消费", cost, o.no);
            Account agent = db.accounts.get(venue.agentId);
            if (agent != null) { agent.balance += cost; db.log(agent.id, "1", "驾驶收入", cost, o.no); }
        }
        return Db.obj("order_no", o.no, "vehicle_name", o.vehicleName, "time", Db.fmt(o.created), "payment_type", pay,
                "billing_method", method, "people_number", ahead);
    }

    private static String num(String s) {
        try { new BigDecimal(s.trim()); return s.trim(); } catch (RuntimeException e) { throw new ApiError(400, "计费金额格式错误"); }
    }

    private static boolean same(JsonElement a, JsonElement b) {
        String x = Db.str(a), y = Db.str(b);
        if (y == null || y.isBlank()) return true;
        if (x == null) return false;
        try { return new BigDecimal(x.trim()).compareTo(new BigDecimal(y.trim())) == 0; } catch (RuntimeException e) { return x.trim().equals(y.trim()); }
    }

    private Order ownOrder(Req r) {
        Order o = db.orders.get(Accounts.need(r, "order_no", "缺少订单号"));
        if (o == null || !o.uid.equals(r.who.id)) throw new ApiError(404, "订单不存在");
        return o;
    }

    private Object cancel(Req r) {
        Order o = ownOrder(r);
        if (o.status != 1) throw new ApiError(400, o.status == 3 ? "驾驶中的订单不能取消" : "订单已结束");
        o.status = 5;
        refund(o);
        return null;
    }

    private void refund(Order o) {
        Account u = db.accounts.get(o.uid);
        if (o.cost <= 0 || u == null) return;
        if ("2".equals(o.paymentType)) { u.energy += o.cost; return; }
        u.balance += o.cost;
        db.log(u.id, "1", "预约退款", o.cost, o.no);
        Venue venue = db.venues.get(o.venueId);
        Account agent = venue == null ? null : db.accounts.get(venue.agentId);
        if (agent != null) { agent.balance -= o.cost; db.log(agent.id, "2", "预约退款", o.cost, o.no); }
    }

    private JsonObject appointment(Order o) {
        List<Order> q = db.queue(o.vehicleId);
        Vehicle v = db.vehicles.get(o.vehicleId);
        boolean first = !q.isEmpty() && q.get(0) == o;
        boolean canStart = o.status == 3 || (first && v != null && !v.down && v.drive == null);
        String status = o.status == 1 ? (first ? "2" : "1") : String.valueOf(o.status);
        boolean appealed = db.complaints.stream().anyMatch(c -> c.orderNo.equals(o.no));
        return Db.obj("id", o.id, "vehicle_name", o.vehicleName, "vehicle_id", o.vehicleId, "vehicle_state", canStart ? "1" : "0",
                "order_no", o.no, "billing_method", o.billingMethod, "venue_id", o.venueId, "venue_name", o.venueName,
                "appeal_status", o.appeal, "reservation_status", status, "order_time", Db.secs(o.created),
                "is_reservation", o.status == 4 && !appealed ? "1" : "0",
                "billing_rules", Db.obj("time", o.ruleTime, "battery", o.ruleBattery), "payment_type", o.paymentType);
    }

    // ---------------------------------------------------------------- driving

    /** type 1 start, 2 still driving, 3 stop. The app sends the receiver id as order_no. */
    private Object userDrive(Req r) {
        String key = r.str("order_no", ""), type = r.str("type", "1");
        Order o = db.orders.get(key);
        if (o == null || !o.uid.equals(r.who.id)) {
            o = db.orders.values().stream().filter(x -> x.uid.equals(r.who.id) && (x.status == 1 || x.status == 3)
                    && db.vehicles.containsKey(x.vehicleId) && key.equals(Db.str(db.vehicles.get(x.vehicleId).f.get("receiver_id"))))
                    .findFirst().orElse(active(r.who.id));
        }
        if ("3".equals(type)) {
            if (o != null && o.status == 3) finish(db.vehicles.get(o.vehicleId).drive);
            return null;
        }
        if (o == null) throw new ApiError(404, "未找到预约订单");
        Vehicle v = db.vehicle(o.vehicleId);
        if ("2".equals(type)) {
            if (o.status != 3 || v.drive == null) throw new ApiError(400, "当前没有进行中的驾驶");
            v.drive.beat = Db.now();
            if ("0".equals(o.billingMethod) && timeUp(o, v.drive)) { finish(v.drive); throw new ApiError(400, "驾驶时间已用完"); }
            return null;
        }
        if (o.status == 3) return null;
        if (v.down) throw new ApiError(410, "车辆已下架");
        if (Places.busy(db, v, r.who)) throw new ApiError(409, "车辆正在使用中，请等待");
        o.status = 3;
        start(v, r.who, o);
        return null;
    }

    private static boolean timeUp(Order o, Drive d) {
        try { return Db.now() - d.start > (long) (Double.parseDouble(o.ruleTime) * 60_000); } catch (RuntimeException e) { return false; }
    }

    private Object agentDrive(Req r) {
        Account a = r.agent();
        Vehicle v = db.ownVehicle(a, Accounts.need(r, "vehicle_id", "请选择车辆"));
        String type = r.str("type", "1");
        boolean mine = v.drive != null && v.drive.driverId.equals(a.id);
        if ("3".equals(type)) { if (mine) finish(v.drive); return null; }
        if ("2".equals(type)) {
            if (!mine) throw new ApiError(400, "当前没有进行中的驾驶");
            v.drive.beat = Db.now();
            return null;
        }
        if (mine) return null;
        if (v.drive != null) throw new ApiError(409, "车辆正在使用中，请等待");
        start(v, a, null);
        return null;
    }

    private void start(Vehicle v, Account driver, Order o) {
        Drive d = new Drive();
        d.id = db.nextId("drive", 0);
        d.driverId = driver.id; d.agentId = v.agentId; d.vehicleId = v.id; d.venueId = v.venueId; d.order = o;
        d.vehicleName = Db.str(v.f.get("vehicle_name"));
        Venue venue = v.venueId == null ? null : db.venues.get(v.venueId);
        d.venueName = venue == null ? "" : venue.name;
        v.drive = d;
        v.lockedBy = null;
        db.drives.add(d);
    }

    private void finish(Drive d) {
        if (d == null || d.end > 0) return;
        d.end = Db.now();
        Vehicle v = db.vehicles.get(d.vehicleId);
        if (v != null && v.drive == d) v.drive = null;
        if (d.order != null) d.order.status = 4;
    }

    private List<JsonObject> drives(Req r, Predicate<Drive> which) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = db.drives.size() - 1; i >= 0; i--) if (which.test(db.drives.get(i))) out.add(record(db.drives.get(i)));
        return Db.page(out, r.num("page", 1), r.num("size", 10));
    }

    private JsonObject record(Drive d) {
        Order o = d.order;
        Account who = db.accounts.get(d.driverId);
        boolean energy = o != null && "2".equals(o.paymentType);
        String amount = o == null ? "0" : energy ? String.valueOf(o.cost) : Db.money(o.cost);
        long end = d.end > 0 ? d.end : Db.now();
        return Db.obj("id", d.id, "carId", d.vehicleId, "vehicle_name", d.vehicleName, "subscribeId", o == null ? "" : o.id,
                "siteId", d.venueId == null ? "" : d.venueId, "venue_name", d.venueName, "payment_amount", amount, "residue", "0",
                "duration", String.valueOf((end - d.start) / 1000), "start_time", Db.secs(d.start), "end_time", Db.secs(d.end),
                "isDelete", "0", "order_time", Db.secs(o == null ? d.start : o.created), "user_name", who == null ? "" : who.name,
                "head_shot", who == null ? "" : who.headShot, "createUserId", d.driverId, "createTime", Db.fmt(d.start),
                "billing_method", o == null ? "1" : o.billingMethod, "startTime", Db.fmt(d.start), "endTime", Db.fmt(d.end),
                "order_no", o == null ? "" : o.no, "totalMoney", energy ? "0" : amount, "deductMoney", energy ? "0" : amount,
                "refundAuditReason", "", "carOwenReason", "", "payment_type", o == null ? "1" : o.paymentType,
                "totalEnergy", energy ? amount : "0", "payEnergy", energy ? amount : "0", "deductEnergy", energy ? amount : "0",
                "residueEnergy", who == null ? "0" : String.valueOf(who.energy));
    }

    // ---------------------------------------------------------------- wallets and recharges

    private Object logs(Req r) {
        String type = r.str("type");
        List<JsonObject> out = new ArrayList<>();
        for (int i = db.logs.size() - 1; i >= 0; i--) {
            Db.Log l = db.logs.get(i);
            if (!l.owner.equals(r.who.id) || (type != null && !type.isEmpty() && !"0".equals(type) && !type.equals(l.type))) continue;
            out.add(Db.obj("id", l.id, "agent_id", l.owner, "type", l.type, "type_name", l.typeName, "amount", Db.money(l.amount),
                    "time", Db.secs(l.time), "make_order_no", l.orderNo));
        }
        return Db.obj("content", Db.page(out, r.num("page", 1), r.num("size", 20)));
    }

    private static List<JsonObject> packs(List<Pack> list) {
        return list.stream().map(p -> Db.obj("activity_id", p.activityId(), "amount", p.amount() / 100, "payment_amount", p.pay() / 100,
                "send_energy", p.energy())).collect(Collectors.toList());
    }

    private Recharge recharge(Req r, String channel) {
        Recharge rc = new Recharge();
        String act = r.str("activity_id");
        Long asked = r.str("amount") == null ? null : Db.cents(r.str("amount"));
        if (act != null && !act.isBlank()) {
            Pack p = db.activities.stream().filter(x -> act.equals(x.activityId())).findFirst().orElseThrow(() -> new ApiError(404, "活动不存在"));
            if (asked != null && asked != p.pay() && asked != p.amount()) throw new ApiError(400, "充值金额与活动不符");
            rc.activityId = act; rc.pay = p.pay(); rc.credit = p.amount(); rc.energy = p.energy();
        } else {
            if (asked == null) throw new ApiError(400, "充值金额错误");
            rc.pay = rc.credit = asked;
        }
        rc.no = db.orderNo("CZ");
        rc.uid = r.who.id;
        rc.channel = channel;
        db.recharges.put(rc.no, rc);
        return rc;
    }

    static void markPaid(Db db, String orderNo) {
        Recharge rc = db.recharges.get(orderNo);
        if (rc == null) throw new IllegalArgumentException("unknown recharge order " + orderNo);
        if (rc.paid) return;
        rc.paid = true;
        Account u = db.accounts.get(rc.uid);
        if (u == null) return;
        u.balance += rc.credit;
        u.energy += rc.energy;
        db.log(u.id, "1", rc.energy > 0 ? "活动充值" : "充值", rc.credit, rc.no);
    }

    private static String sha(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---------------------------------------------------------------- withdrawals

    private Object withdraw(Req r) {
        Account a = r.agent();
        Long amount = Db.cents(Accounts.need(r, "amount", "请输入提现金额"));
        if (amount == null) throw new ApiError(400, "提现金额错误");
        Withdraw w = new Withdraw();
        w.card = Accounts.need(r, "bank_card", "请输入银行卡号");
        w.bank = Accounts.need(r, "bank_name", "请输入开户银行");
        w.name = Accounts.need(r, "real_name", "请输入真实姓名");
        if (amount > a.balance) throw new ApiError(400, "可提现余额不足");
        a.balance -= amount;
        a.frozen += amount;
        w.id = db.nextId("withdraw", 0);
        w.agentId = a.id; w.amount = amount; w.after = a.balance;
        db.withdrawals.add(w);
        db.log(a.id, "2", "提现", amount, "TX" + w.id);
        return null;
    }

    private static JsonObject withdrawal(Withdraw w, Account a) {
        return Db.obj("id", Integer.parseInt(w.id), "agent_id", Integer.parseInt(a.id), "agent_name", a.name, "withdraw_type", 3,
                "withdraw_amount", w.amount / 100, "balance", w.after / 100, "status", w.status, "enrolment_time", Db.fmt(w.time),
                "audit_time", null, "withdraw_name", w.name, "withdraw_account", w.card, "bank", w.bank, "bank_number", w.card,
                "created_at", Db.fmt(w.time), "updated_at", Db.fmt(w.time));
    }
}
