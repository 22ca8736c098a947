// Stand-in for the app's backend, everything else: alarms, complaints, feedback, notice, app
// version, driving protocol, login-page agreement, home tabs and banners, picture upload.
package standin.server;

import com.google.gson.JsonObject;
import standin.server.Db.Account;
import standin.server.Db.Alarm;
import standin.server.Db.Complaint;
import standin.server.Db.Order;
import standin.server.Db.Vehicle;
import standin.server.Db.Venue;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Misc {
    private final Db db;

    Misc(Db db) { this.db = db; }

    void register(StandInServer s) {
        s.post("user/processing/alarm/create", r -> {
            Vehicle v = db.vehicle(r.str("id") != null ? r.str("id") : r.str("vehicle_id"));
            alarm(db, v, r.who, Accounts.need(r, "text", "请输入告警内容"), r.str("order_no", ""));
            return null;
        });
        s.post("processing/alarm/list", r -> {
            Account a = r.agent();
            List<JsonObject> on = new ArrayList<>(), off = new ArrayList<>();
            List<Alarm> all = new ArrayList<>(db.alarms.values());
            for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).agentId.equals(a.id)) (all.get(i).status == 1 ? on : off).add(alarmJson(all.get(i)));
            return Db.obj("on_dispose", on, "off_dispose", off);
        });
        s.post("processing/alarm", r -> { Alarm al = ownAlarm(r); al.status = 1; al.updated = Db.now(); return null; });
        s.post("processing/alarm/delete", r -> { db.alarms.remove(ownAlarm(r).id); return null; });
        s.post("user/complain", this::complain);
        s.post("user/complain/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = db.complaints.size() - 1; i >= 0; i--) if (db.complaints.get(i).uid.equals(r.who.id)) out.add(complaintJson(db.complaints.get(i)));
            return Db.obj("content", Db.page(out, r.num("page", 1), r.num("size", 10)));
        });
        s.post("user/feedback", r -> {
            JsonObject f = r.body.deepCopy();
            f.remove("uid");
            f.remove("agent_id");
            if (f.keySet().stream().allMatch(k -> Db.str(f.get(k)) == null || Db.str(f.get(k)).isBlank())) throw new ApiError(400, "请输入反馈内容");
            f.addProperty("from", r.who.id);
            f.addProperty("time", Db.fmt(Db.now()));
            db.feedback.add(f);
            return null;
        });
        s.post("user/notice", r -> Db.obj("id", 1, "content", db.notice, "status", 1, "created_at", Db.fmt(db.noticeTime), "updated_at", Db.fmt(db.noticeTime)));
        s.on("POST", "user/app/version", false, this::version);
        s.on("POST", "app/version", false, this::version);
        s.on("POST", "user/driving/protocol", false, r -> Db.obj("id", 1, "type", 1, "name", "远程驾驶协议",
                "content", "驾驶前请确认网络稳定；驾驶过程中请遵守场馆规则，因操作不当造成的损失由驾驶人承担。",
                "created_at", Db.fmt(db.started), "updated_at", Db.fmt(db.started)));
        s.on("GET", "/mobile-server/api/v1/publicInfo/getLoginPageAgreement", false, r -> Db.obj(
                "businessCooperationContent", "商务合作请通过客服联系我们。",
                "privacyPolicyContent", "我们仅为提供服务收集必要的信息（手机号、设备信息），不会向第三方出售。",
                "registrationContent", "注册即表示您同意遵守平台规则并对账号下的行为负责。",
                "userDrivingContent", "远程驾驶须在场馆开放时间内进行，请勿在驾驶中离开应用。"));
        s.post("user/get/title", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String[] t : db.tabs) out.add(Db.obj("id", t[0], "name", t[1]));
            return out;
        });
        s.post("user/banner", r -> db.banners);
        s.post("upload/picture", this::upload);
    }

    private Object version(Req r) {
        return Db.obj("forced_updating", db.versionForced ? 1 : 0, "type", r.num("type", 2), "update_content", db.versionContent,
                "version_mark", db.versionMark);
    }

    static void alarm(Db db, Vehicle v, Account who, String text, String orderNo) {
        Alarm a = new Alarm();
        a.id = db.nextId("alarm", 0);
        a.vehicleId = v.id; a.agentId = v.agentId; a.text = text; a.orderNo = orderNo; a.userName = who.name;
        db.alarms.put(a.id, a);
    }

    private Alarm ownAlarm(Req r) {
        Alarm a = db.alarms.get(Accounts.need(r, "id", "缺少告警编号"));
        if (a == null || !a.agentId.equals(r.agent().id)) throw new ApiError(404, "告警不存在");
        return a;
    }

    private JsonObject alarmJson(Alarm a) {
        Vehicle v = db.vehicles.get(a.vehicleId);
        Venue venue = v == null || v.venueId == null ? null : db.venues.get(v.venueId);
        return Db.obj("id", Integer.parseInt(a.id), "vehicle_id", Integer.parseInt(a.vehicleId), "agent_id", Integer.parseInt(a.agentId),
                "text", a.text, "order_no", a.orderNo, "status", a.status, "created_at", Db.fmt(a.created), "updated_at", Db.fmt(a.updated),
                "venue_id", venue == null ? null : venue.id, "venue_name", venue == null ? null : venue.name,
                "vehicle_name", v == null ? null : Db.str(v.f.get("vehicle_name")), "vehicle_image", v == null ? null : Db.str(v.f.get("vehicle_image")),
                "user_name", a.userName);
    }

    private Object complain(Req r) {
        Order o = db.orders.get(Accounts.need(r, "order_no", "缺少订单号"));
        if (o == null || !o.uid.equals(r.who.id)) throw new ApiError(404, "订单不存在");
        if (o.status != 4) throw new ApiError(400, "订单未结束，暂不能申诉");
        if (db.complaints.stream().anyMatch(c -> c.orderNo.equals(o.no))) throw new ApiError(400, "该订单已申诉");
        Complaint c = new Complaint();
        c.id = db.nextId("complaint", 0);
        c.uid = r.who.id; c.orderNo = o.no; c.content = Accounts.need(r, "content", "请输入申诉内容"); c.image = r.str("image", "");
        db.complaints.add(c);
        o.appeal = "1";
        return null;
    }

    static void reply(Db db, String orderNo, String reply) {
        for (Complaint c : db.complaints) if (c.orderNo.equals(orderNo)) { c.reply = reply; Order o = db.orders.get(orderNo); if (o != null) o.appeal = "2"; return; }
        throw new IllegalArgumentException("no complaint for " + orderNo);
    }

    private JsonObject complaintJson(Complaint c) {
        Order o = db.orders.get(c.orderNo);
        return Db.obj("id", c.id, "uid", c.uid, "order_no", c.orderNo, "venue_id", o.venueId, "venue_name", o.venueName,
                "billing_method", o.billingMethod, "appeal_status", c.reply == null ? "1" : "2", "platform_reply", c.reply,
                "time", Db.secs(c.time), "content", c.content, "image", c.image);
    }

    /** multipart/form-data: keeps the first file part and answers its URL on this server. */
    private Object upload(Req r) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!r.contentType.startsWith("multipart/") || !m.find()) throw new ApiError(400, "请以 multipart/form-data 上传图片");
        String all = new String(r.raw, StandardCharsets.ISO_8859_1), sep = "--" + m.group(1);
        for (String part : all.split(Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            // The app names the part after the file ("img_<ms>_<i>.jpg") and may send no filename.
            Matcher fn = Pattern.compile("(?:file)?name=\"([^\"]*)\"").matcher(headers);
            String label = "";
            while (fn.find()) label = fn.group(1);
            String body = part.substring(head + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            if (body.isEmpty()) continue;
            String ext = label.matches(".*\\.[A-Za-z0-9]{1,5}") ? label.substring(label.lastIndexOf('.')) : ".jpg";
            String name = "img" + db.nextId("file", 0) + "_" + Long.toHexString(db.rnd.nextLong() & 0xffffffL) + ext;
            db.files.put(name, body.getBytes(StandardCharsets.ISO_8859_1));
            return Db.obj("file", List.of("http://" + r.host + "/files/" + name));
        }
        throw new ApiError(400, "没有找到图片");
    }
}
