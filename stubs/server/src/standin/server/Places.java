// Stand-in for the app's backend, venues and vehicles: venue CRUD/business/index, vehicle CRUD,
// binding, listing, detail and control settings, start checks and locks, battery, onlooker data,
// fault reports, live rooms.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.Db.Account;
import standin.server.Db.Order;
import standin.server.Db.Vehicle;
import standin.server.Db.Venue;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class Places {
    /** Keys that the app's vehicle beans read as ints. */
    static final Set<String> INT_KEYS = new HashSet<>(Arrays.asList("battery", "camera_type", "status", "is_password",
            "mixed_control", "rear_camera_type", "default_camera_clarity", "content_url_port", "oil_strength", "oil_direction",
            "turn_strength", "turn_direction", "reverse_up_down", "reverse_left_right", "reverse_rotation", "vehicle_sorting",
            "forward_type", "operation_mode", "change_ui_control", "front_camera_firm", "rear_camera_firm", "isShare", "isBinding",
            "vehicleState", "accelerator", "direction", "transmitter", "hornVolume", "maxSpeed", "directionDynamics", "indexWire",
            "acceleratorDynamics", "operationSetting", "remoteSensingArea", "videoDefinition", "rotateReverse", "reverseOperation",
            "advanceRetreatOperation", "accelerationUnit", "directionLeft", "directionRight", "vehicle_state", "vehicle_queue",
            "payment_type", "driveNum", "belongType", "transmitterCode"));
    static {
        for (String n : "One Two Three Four Five Six Seven Eight".split(" "))
            for (String s : new String[]{"Default", "C", "O", "Package"}) INT_KEYS.add("ch" + n + s);
    }
    private static final Set<String> NOT_SAVED = Set.of("id", "vehicle_id", "uid", "agent_id", "venue_id", "venue_name");
    private static final String LIVE = "/mobile-server/api/v1/";

    private final Db db;

    Places(Db db) { this.db = db; }

    void register(StandInServer s) {
        s.post("create/venue", r -> saveVenue(r, true));
        s.post("update/venue", r -> saveVenue(r, false));
        s.post("delete/venue", this::deleteVenue);
        s.post("venue/detail", r -> place(db.venue(r.str("venue_id")), r.who, true));
        s.post("user/venue/detail", r -> place(db.venue(r.str("venue_id")), r.who, true));
        s.post("venue/list", this::venueList);
        s.post("user/index", this::index);
        s.post("venue/business", r -> {
            Venue v = db.ownVenue(r.agent(), r.str("venue_id"));
            boolean open = "1".equals(r.str("type"));
            if (open && v.name.isBlank()) throw new ApiError(400, "请先完善场馆信息");
            v.open = open;
            return null;
        });
        s.post("binding/venue", this::bind);
        s.post("vehicle/list", this::vehicleList);
        s.post("vehicle/detail", r -> car(db.vehicle(id(r)), r.who));
        s.post("vehicle/detail/save", this::saveDetail);
        s.post("add/vehicle", r -> saveVehicle(r, true));
        s.post("update/vehicle", r -> saveVehicle(r, false));
        s.post("delete/vehicle", r -> {
            Vehicle v = db.ownVehicle(r.agent(), id(r));
            idle(v, "车辆");
            db.vehicles.remove(v.id);
            return null;
        });
        s.post("down/vehicle", r -> {
            Vehicle v = db.ownVehicle(r.agent(), id(r));
            String t = r.str("type");
            // The app sends 2 for a listed car (take it off the list) and 1 for one off the list.
            v.down = t == null ? !v.down : "2".equals(t);
            return Db.obj("id", v.id, "down", v.down ? 1 : 0);
        });
        s.post("update/vehicle/battery", r -> {
            Vehicle v = db.vehicle(id(r));
            String b = Accounts.need(r, "vehicle_battery", "缺少电量");
            v.f.addProperty("vehicle_battery", b);
            try { v.volt = Float.parseFloat(b); } catch (NumberFormatException ignored) { }
            return null;
        });
        s.post("reset/default/channel", this::resetChannel);
        s.post("user/check/vehicle/status", r -> {
            Vehicle v = db.vehicles.get(id(r));
            if (v == null || v.down || v.venueId == null || !db.venues.get(v.venueId).open) throw new ApiError(410, "车辆已下架");
            return Db.obj("vehicle_id", v.id, "vehicle_state", state(v));
        });
        s.post("chack/start/driving", r -> Db.obj("state", busy(db, db.vehicle(id(r)), r.who) ? 0 : 1));
        s.post("user/lock/driving", r -> {
            Vehicle v = db.vehicle(id(r));
            if (busy(db, v, r.who)) throw new ApiError(409, "车辆正在使用中，请等待");
            v.lockedBy = r.who.id;
            v.lockUntil = Db.now() + 120_000;
            return null;
        });
        s.on("GET", "api/v1/device/onlookerData", true, r -> {
            Vehicle v = db.vehicle(r.query.get("carId"));
            Float volt = v.volt;
            if (volt == null) try { volt = Float.parseFloat(Db.str(v.f.get("vehicle_battery"))); } catch (RuntimeException ignored) { }
            return Db.obj("lat", v.lat, "lon", v.lon, "volt", volt, "speed", v.drive == null ? 0 : v.speed == null ? 0 : v.speed);
        });
        s.post("info/reportCarFault", r -> {
            Vehicle v = db.vehicle(r.query.get("carId"));
            String fault = r.query.getOrDefault("faultInfo", ""), desc = r.query.getOrDefault("description", "");
            if (fault.isBlank()) throw new ApiError(400, "请选择故障类型");
            db.faults.add(Db.obj("carId", v.id, "faultInfo", fault, "description", desc, "uid", r.who.id, "time", Db.fmt(Db.now())));
            Misc.alarm(db, v, r.who, "故障上报：" + fault + (desc.isBlank() ? "" : "（" + desc + "）"), v.drive == null || v.drive.order == null ? "" : v.drive.order.no);
            return "上报成功";
        });
        s.on("GET", LIVE + "agentSite/getAgentSiteSelectListToAgent", true, r ->
                db.venues.values().stream().filter(v -> v.agentId.equals(r.agent().id)).map(v -> place(v, r.who, false)).collect(Collectors.toList()));
        s.on("GET", LIVE + "liveRoom/getLiveRoomInfoBySiteId/", true, r -> live(db.venue(r.tail)));
        s.on("POST", LIVE + "liveRoom/saveSiteLiveRoomInfo", true, r -> {
            Venue v = db.ownVenue(r.agent(), r.str("siteId"));
            JsonObject l = r.body.deepCopy();
            l.addProperty("siteId", v.id);
            Db.ints(l, Set.of("statusKwai", "statusTiktok", "isLiveBroadcastKwai", "isLiveBroadcastTiktok"));
            v.live = l;
            return null;
        });
    }

    private static String id(Req r) { return r.str("vehicle_id") != null ? r.str("vehicle_id") : r.str("id"); }

    // ---------------------------------------------------------------- venues

    private Object saveVenue(Req r, boolean create) {
        Account agent = r.agent();
        Venue v;
        if (create) {
            v = new Venue();
            v.id = db.nextId("venue", 100);
            v.agentId = agent.id;
        } else v = db.ownVenue(agent, r.str("venue_id"));
        String name = Accounts.need(r, "venue_name", "请输入场馆名称");
        JsonElement one = r.body.get("one_billing"), time = r.body.get("time_billing");
        if (one != null && !one.isJsonNull() && !one.isJsonArray()) throw new ApiError(400, "one_billing 格式错误");
        if (time != null && !time.isJsonNull() && !time.isJsonObject()) throw new ApiError(400, "time_billing 格式错误");
        v.name = name;
        String images = r.str("venue_image");
        v.images = new ArrayList<>();
        if (r.body.get("venue_image") != null && r.body.get("venue_image").isJsonArray())
            r.body.getAsJsonArray("venue_image").forEach(e -> v.images.add(Db.str(e)));
        else if (images != null) for (String i : images.split(",")) if (!i.isBlank()) v.images.add(i.trim());
        v.labels = r.str("labels", "");
        v.labelId = r.str("labels_id", "");
        v.intro = r.str("venue_introduction", v.intro);
        v.start = r.str("start_time", "");
        v.end = r.str("end_time", "");
        v.oneBilling = one == null || one.isJsonNull() ? new JsonArray() : one.getAsJsonArray().deepCopy();
        v.timeBilling = time == null ? com.google.gson.JsonNull.INSTANCE : time.deepCopy();
        db.venues.put(v.id, v);
        return Db.obj("venue_id", v.id);
    }

    private Object deleteVenue(Req r) {
        Venue v = db.ownVenue(r.agent(), r.str("venue_id"));
        for (Vehicle c : db.vehicles.values()) if (v.id.equals(c.venueId)) idle(c, "场馆");
        for (Vehicle c : db.vehicles.values()) if (v.id.equals(c.venueId)) c.venueId = null;
        db.venues.remove(v.id);
        return null;
    }

    /** Refuses while a vehicle is driven or has queued orders. */
    private void idle(Vehicle c, String what) {
        if (c.drive != null) throw new ApiError(409, what + "有车辆正在驾驶中");
        if (!db.queue(c.id).isEmpty()) throw new ApiError(409, what + "有未完成的预约");
    }

    private Object venueList(Req r) {
        Account a = r.agent();
        List<JsonObject> on = new ArrayList<>(), off = new ArrayList<>(), all = new ArrayList<>();
        for (Venue v : db.venues.values()) {
            if (!v.agentId.equals(a.id)) continue;
            JsonObject p = place(v, a, false);
            all.add(p);
            (v.open ? on : off).add(p);
        }
        return Db.obj("venueList", all, "on_business", on, "off_business", off);
    }

    private Object index(Req r) {
        String tab = r.str("tabId") != null ? r.str("tabId") : r.str("tab_id");
        String area = r.who.special;
        List<JsonObject> open = new ArrayList<>();
        for (Venue v : db.venues.values()) {
            if (!v.open || (area != null && !"0".equals(area) && !area.isEmpty() && !v.agentId.equals(area))) continue;
            if (tab != null && !tab.isEmpty() && !"0".equals(tab) && !"-1".equals(tab) && db.vehicles.values().stream().noneMatch(c -> v.id.equals(c.venueId)
                    && (tab.equals(Db.str(c.f.get("vehicle_type"))) || tab.equals(Db.str(c.f.get("type")))))) continue;
            open.add(place(v, r.who, false));
        }
        return Db.obj("venueList", Db.page(open, r.num("page", 1), r.num("size", 10)));
    }

    JsonObject place(Venue v, Account viewer, boolean withCars) {
        List<Vehicle> cars = db.vehicles.values().stream().filter(c -> v.id.equals(c.venueId)).collect(Collectors.toList());
        long queued = db.orders.values().stream().filter(o -> o.status == 1 && v.id.equals(o.venueId)).count();
        long driving = cars.stream().filter(c -> c.drive != null).count();
        long online = cars.stream().filter(c -> !c.down).count();
        List<JsonObject> plays = new ArrayList<>();
        for (JsonElement e : v.oneBilling) plays.add(play(101, e));
        if (v.timeBilling.isJsonObject()) plays.add(play(201, v.timeBilling));
        JsonObject p = Db.obj("id", v.id, "agent_id", v.agentId, "venue_image", v.images, "venue_name", v.name, "labelId", v.labelId,
                "labels", v.labels, "venue_introduction", v.intro, "people_number", String.valueOf(queued + driving),
                "queue", String.valueOf(queued), "online", String.valueOf(online), "drive", String.valueOf(driving),
                "driving", String.valueOf(driving), "businessHoursStart", hhmm(v.start), "start_time", v.start,
                "businessHoursEnd", hhmm(v.end), "end_time", v.end, "liveRoomInfoVO", v.live, "support_status", v.open ? 1 : 0,
                "business", v.open ? 1 : 0, "one_billing", v.oneBilling, "time_billing", v.timeBilling,
                "venue_config", Db.obj("time_billing", v.timeBilling, "one_billing", v.oneBilling), "playBillingList", plays,
                "created_at", Db.fmt(v.created));
        if (withCars) {
            boolean agentView = viewer.id.equals(v.agentId);
            p.add("vehicle", Db.el(cars.stream().filter(c -> agentView || !c.down).map(c -> car(c, viewer)).collect(Collectors.toList())));
        }
        return p;
    }

    private static JsonObject play(int mode, JsonElement item) {
        JsonObject o = item.isJsonObject() ? item.getAsJsonObject() : new JsonObject();
        return Db.obj("chargeMode", mode, "status", 1, "unitPrice", Db.str(o.get("battery")), "unitTime", Db.str(o.get("time")));
    }

    private static String hhmm(String t) {
        if (t == null || t.isBlank()) return "";
        String s = t.contains(" ") ? t.substring(t.indexOf(' ') + 1) : t;
        return s.length() >= 5 ? s.substring(0, 5) : s;
    }

    private JsonObject live(Venue v) {
        if (v.live != null) return v.live;
        return Db.obj("idKwai", null, "idTiktok", null, "linkUrlKwai", null, "linkUrlTiktok", null, "siteId", v.id, "statusKwai", 0,
                "statusTiktok", 0, "titleKwai", null, "titleTiktok", null, "isLiveBroadcastKwai", 0, "isLiveBroadcastTiktok", 0);
    }

    // ---------------------------------------------------------------- vehicles

    private Object saveVehicle(Req r, boolean create) {
        Account agent = r.agent();
        Vehicle v;
        if (create) {
            v = new Vehicle();
            v.id = db.nextId("vehicle", 1000);
            v.agentId = agent.id;
            defaults(v);
        } else v = db.ownVehicle(agent, r.str("id"));
        if (create || r.body.has("vehicle_name")) Accounts.need(r, "vehicle_name", "请输入车辆名称");
        for (String k : r.body.keySet()) if (!NOT_SAVED.contains(k)) v.f.add(k, r.body.get(k).deepCopy());
        // The add/update forms send the battery size under "battery"; keep it as vehicle_battery too.
        if (r.body.has("battery") && !r.body.has("vehicle_battery")) v.f.add("vehicle_battery", r.body.get("battery").deepCopy());
        String venue = r.str("venue_id");
        if (venue != null && !venue.isBlank()) v.venueId = db.ownVenue(agent, venue).id;
        db.vehicles.put(v.id, v);
        return Db.obj("id", v.id);
    }

    private static void defaults(Vehicle v) {
        JsonObject f = v.f;
        f.addProperty("app_transmitter_id", v.id);
        f.addProperty("isBinding", 4);
        f.addProperty("camera_type", 1);
        f.addProperty("battery", 0);
        f.addProperty("is_password", 0);
        f.addProperty("password", "");
        f.addProperty("vehicle_sorting", 0);
        f.addProperty("top_speed", "0");
        f.addProperty("video_definition", "2");
        f.addProperty("accelerator", 550);
        f.addProperty("direction", 550);
        for (String k : new String[]{"accelerator_center", "direction_center"}) f.add(k, range(550));
        // Strengths are percentages.
        for (String k : new String[]{"accelerator_dynamics", "direction_dynamics"})
            f.add(k, Db.obj("mini_value", 0, "max_value", 100, "current_value", 50));
        JsonObject cfg = new JsonObject();
        for (int i = 1; i <= 8; i++) cfg.add("ch" + i, channel());
        f.add("vehicle_config_detail", cfg);
    }

    private static JsonObject range(int current) { return Db.obj("mini_value", 100, "max_value", 1000, "current_value", current); }

    private static JsonObject channel() { return Db.obj("open_value", range(1000), "close_value", range(100), "center_value", range(550)); }

    /** 0 offline (delisted), 1 idle, 2 driving. */
    private static int state(Vehicle v) { return v.down ? 0 : v.drive != null ? 2 : 1; }

    /** Whether someone other than who holds the car (driving, lock, or ahead in its queue). */
    static boolean busy(Db db, Vehicle v, Account who) {
        if (v.down) throw new ApiError(410, "车辆已下架");
        if (v.drive != null) return !v.drive.driverId.equals(who.id);
        if (v.lockedBy != null && v.lockUntil > Db.now() && !v.lockedBy.equals(who.id)) return true;
        List<Order> q = db.queue(v.id);
        return !who.isAgent() && !q.isEmpty() && !q.get(0).uid.equals(who.id);
    }

    /** The vehicle as both app beans read it (detail DTO and list item). */
    JsonObject car(Vehicle v, Account viewer) {
        JsonObject o = v.f.deepCopy();
        JsonObject mine = viewer == null ? null : v.personal.get(viewer.id);
        if (mine != null) for (String k : mine.keySet()) o.add(k, mine.get(k).deepCopy());
        Venue venue = v.venueId == null ? null : db.venues.get(v.venueId);
        int queue = db.queue(v.id).size();
        boolean ordered = viewer != null && db.orders.values().stream().anyMatch(x -> x.vehicleId.equals(v.id)
                && x.uid.equals(viewer.id) && (x.status == 1 || x.status == 3));
        o.addProperty("id", v.id);
        o.addProperty("agent_id", v.agentId);
        o.addProperty("venue_id", v.venueId);
        o.addProperty("siteId", v.venueId);
        o.addProperty("venue_name", venue == null ? null : venue.name);
        o.addProperty("siteName", venue == null ? null : venue.name);
        o.addProperty("carName", Db.str(o.get("vehicle_name")));
        o.addProperty("imgStr", Db.str(o.get("vehicle_image")));
        o.addProperty("carType", Db.str(o.get("vehicle_type")));
        o.addProperty("carTypeName", typeName(Db.str(o.get("vehicle_type"))));
        o.addProperty("vehicle_state", state(v));
        o.addProperty("vehicleState", state(v));
        o.addProperty("vehicle_queue", queue);
        // status: the user's booking, and for the agent's car management whether the car is listed.
        o.addProperty("status", viewer != null && viewer.isAgent() ? (v.down ? 0 : 1) : ordered ? 1 : 0);
        o.addProperty("payment_type", venue != null && (venue.oneBilling.size() > 0 || venue.timeBilling.isJsonObject()) ? 1 : 0);
        o.addProperty("down", v.down ? 1 : 0);
        if (!o.has("content_url")) o.addProperty("content_url", db.deviceHost);
        if (!o.has("content_url_port")) o.addProperty("content_url_port", db.devicePort);
        Db.ints(o, INT_KEYS);
        return o;
    }

    private String typeName(String type) {
        for (String[] t : db.tabs) if (t[0].equals(type)) return t[1];
        return null;
    }

    private Object vehicleList(Req r) {
        List<JsonObject> all = new ArrayList<>(), on = new ArrayList<>(), off = new ArrayList<>();
        for (Vehicle v : db.vehicles.values()) {
            if (r.who.isAgent() ? !v.agentId.equals(r.who.id) : v.down || v.venueId == null || !db.venues.get(v.venueId).open) continue;
            JsonObject c = car(v, r.who);
            all.add(c);
            (v.venueId != null ? on : off).add(c);
        }
        return Db.obj("records", all, "on_allocate", on, "off_allocate", off);
    }

    private Object bind(Req r) {
        Account a = r.agent();
        Vehicle v = db.ownVehicle(a, id(r));
        if ("2".equals(r.str("type"))) {
            idle(v, "车辆");
            v.venueId = null;
        } else {
            Venue venue = db.ownVenue(a, r.str("venue_id"));
            if (!venue.id.equals(v.venueId)) idle(v, "车辆");
            v.venueId = venue.id;
        }
        return null;
    }

    /** Agents save the car's settings; users save their own overrides. */
    private Object saveDetail(Req r) {
        Vehicle v = r.who.isAgent() ? db.ownVehicle(r.who, id(r)) : db.vehicle(id(r));
        JsonObject target = r.who.isAgent() ? v.f : v.personal.computeIfAbsent(r.who.id, k -> new JsonObject());
        for (String k : r.body.keySet()) if (!NOT_SAVED.contains(k) && !r.body.get(k).isJsonNull()) target.add(k, r.body.get(k).deepCopy());
        // The app sends no is_password: a car asks for its password once a non-blank one is saved.
        String password = r.str("password");
        if (r.who.isAgent() && password != null) v.f.addProperty("is_password", password.isBlank() ? 0 : 1);
        return "保存成功";
    }

    private Object resetChannel(Req r) {
        Vehicle v = r.who.isAgent() ? db.ownVehicle(r.who, id(r)) : db.vehicle(id(r));
        int n = r.num("type", 0);
        if (n < 1 || n > 8) throw new ApiError(400, "通道不存在");
        JsonObject target = r.who.isAgent() ? v.f : v.personal.computeIfAbsent(r.who.id, k -> new JsonObject());
        if (!target.has("vehicle_config_detail") || !target.get("vehicle_config_detail").isJsonObject())
            target.add("vehicle_config_detail", v.f.has("vehicle_config_detail") && v.f.get("vehicle_config_detail").isJsonObject()
                    ? v.f.get("vehicle_config_detail").deepCopy() : new JsonObject());
        JsonObject ch = channel();
        target.getAsJsonObject("vehicle_config_detail").add("ch" + n, ch);
        return ch;
    }
}
