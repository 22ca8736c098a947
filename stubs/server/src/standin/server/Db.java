// Stand-in for the app's backend, in-memory state: accounts and sessions, codes, venues, vehicles,
// orders, drives, wallet logs, recharges, withdrawals, alarms, complaints, files, seeds; plus JSON,
// id, time and money helpers. Every access happens while holding this object's monitor.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Holds the whole backend state in plain in-memory maps and lists, so nothing outlives the
 * process. Every run starts from the seeded packs, tabs, version and notice fields below. Ids come
 * from per-kind counters in seq, so they restart at the same values after each restart.
 */
final class Db {
    static final class Account {
        String id, role, phone, password, name, headShot = "", special = "", walletPassword; // no area until chosen
        long balance, frozen, energy; // balance/frozen in cents, energy in whole units
        long created = now();
        boolean isAgent() { return "2".equals(role); }
    }

    static final class Venue {
        String id, agentId, name = "", labels = "", labelId = "", intro = "", start = "", end = "";
        List<String> images = new ArrayList<>();
        JsonArray oneBilling = new JsonArray();
        JsonElement timeBilling = JsonNull.INSTANCE;
        boolean open;
        JsonObject live;
        long created = now();
    }

    static final class Vehicle {
        String id, agentId, venueId, lockedBy;
        JsonObject f = new JsonObject();             // fields as the app sends/reads them
        final Map<String, JsonObject> personal = new HashMap<>(); // per-user control settings
        boolean down;
        long lockUntil;
        Drive drive;                                 // open driving session, if any
        Double lat, lon; Float volt; Integer speed;  // last reported by the car
    }

    /** A reservation. status: 1 queued, 3 driving, 4 finished, 5 cancelled. */
    static final class Order {
        String no, id, uid, vehicleId, venueId, vehicleName, venueName, billingMethod, paymentType, ruleTime = "", ruleBattery = "";
        long cost; // cents when paid by balance, energy units otherwise
        int status = 1;
        String appeal = "0";
        long created = now();
    }

    static final class Drive {
        String id, driverId, agentId, vehicleId, venueId, vehicleName, venueName; Order order;
        long start = now(), end, beat = now();
    }

    static final class Log { String id, owner, type, typeName, orderNo; long amount, time = now(); }

    static final class Recharge { String no, uid, channel, activityId; long pay, credit, energy, created = now(); boolean paid; }

    static final class Withdraw { String id, agentId, name, card, bank; long amount, after, time = now(); int status; }

    static final class Alarm { String id, vehicleId, agentId, text, orderNo, userName; int status; long created = now(), updated = now(); }

    static final class Complaint { String id, uid, orderNo, content, image, reply; long time = now(); }

    record Pack(String activityId, long amount, long pay, long energy) {}

    final Random rnd = new SecureRandom();
    private final Map<String, Long> seq = new HashMap<>();

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();        // session_key -> account id
    final Map<String, String[]> codes = new HashMap<>();       // phone -> {code, issued ms}
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, String> spTokens = new HashMap<>();      // one-key token -> phone
    final Map<String, Venue> venues = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Drive> drives = new ArrayList<>();
    final List<Log> logs = new ArrayList<>();
    final Map<String, Recharge> recharges = new LinkedHashMap<>();
    final List<Withdraw> withdrawals = new ArrayList<>();
    final Map<String, Alarm> alarms = new LinkedHashMap<>();
    final List<Complaint> complaints = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>(), faults = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    // Seeded reference data.
    final List<Pack> packs = List.of(new Pack(null, 1000, 1000, 0), new Pack(null, 3000, 3000, 0),
            new Pack(null, 5000, 5000, 0), new Pack(null, 10000, 10000, 0));
    final List<Pack> activities = List.of(new Pack("1", 5000, 5000, 5), new Pack("2", 10000, 9000, 20), new Pack("3", 20000, 18000, 50));
    final String[][] tabs = {{"10", "遥控车"}, {"20", "挖掘机"}, {"21", "装载机"}};
    String versionMark = "1.0.0", versionContent = "初始版本";
    boolean versionForced, screenshot = true;
    String deviceHost = "127.0.0.1";
    int devicePort = 9090;
    String notice = "欢迎使用远程驾驶服务，驾驶前请阅读驾驶协议。";
    long noticeTime = now();
    final List<JsonObject> banners = new ArrayList<>();
    String wechatServiceUrl = "", businessEmail = "", businessWechat = "";
    final long started = now();

    // ---------------------------------------------------------------- accounts

    Account byToken(String token) { String id = token == null ? null : tokens.get(token); return id == null ? null : accounts.get(id); }

    Account byPhone(String role, String phone) {
        for (Account a : accounts.values()) if (a.role.equals(role) && a.phone.equals(phone)) return a;
        return null;
    }

    Account newAccount(String role, String phone) {
        if (byPhone(role, phone) != null) throw new StandInServer.ApiError(400, "该手机号已注册");
        Account a = new Account();
        a.id = nextId("account", 10000);
        a.role = role;
        a.phone = phone;
        a.name = ("2".equals(role) ? "代理" : "用户") + phone.substring(Math.max(0, phone.length() - 4));
        accounts.put(a.id, a);
        return a;
    }

    /**
     * Session tokens here store no expiry time. They stay valid until logout, account cancel or
     * the process ends.
     */
    String login(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a.id);
        return t;
    }

    void logoutAll(Account a) { tokens.values().removeIf(a.id::equals); }

    // ---------------------------------------------------------------- lookups

    Venue venue(String id) {
        Venue v = id == null ? null : venues.get(id);
        if (v == null) throw new StandInServer.ApiError(404, "场馆不存在");
        return v;
    }

    Venue ownVenue(Account agent, String id) {
        Venue v = venue(id);
        if (!v.agentId.equals(agent.id)) throw new StandInServer.ApiError(403, "不是您的场馆");
        return v;
    }

    Vehicle vehicle(String id) {
        Vehicle v = id == null ? null : vehicles.get(id);
        if (v == null) throw new StandInServer.ApiError(404, "车辆不存在");
        return v;
    }

    Vehicle ownVehicle(Account agent, String id) {
        Vehicle v = vehicle(id);
        if (!v.agentId.equals(agent.id)) throw new StandInServer.ApiError(403, "不是您的车辆");
        return v;
    }

    /** Queued (not yet driving) orders of a vehicle, oldest first. */
    List<Order> queue(String vehicleId) {
        return orders.values().stream().filter(o -> o.status == 1 && o.vehicleId.equals(vehicleId)).collect(Collectors.toList());
    }

    void log(String owner, String type, String typeName, long amount, String orderNo) {
        Log l = new Log();
        l.id = nextId("log", 0); l.owner = owner; l.type = type; l.typeName = typeName; l.amount = amount; l.orderNo = orderNo;
        logs.add(l);
    }

    String nextId(String kind, long base) { return String.valueOf(base + seq.merge(kind, 1L, Long::sum)); }

    String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", rnd.nextInt(10000));
    }

    // ---------------------------------------------------------------- helpers

    static long now() { return System.currentTimeMillis(); }

    static String fmt(long ms) { return ms <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String secs(long ms) { return ms <= 0 ? "" : String.valueOf(ms / 1000); }

    /** "12.5" -> 1250 cents; null when not a positive amount. */
    static Long cents(String s) {
        try {
            BigDecimal d = new BigDecimal(s.trim()).setScale(2, RoundingMode.DOWN);
            return d.signum() > 0 ? d.movePointRight(2).longValueExact() : null;
        } catch (RuntimeException e) { return null; }
    }

    static String money(long cents) { return BigDecimal.valueOf(cents, 2).toPlainString(); }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                BigDecimal d = p.getAsBigDecimal();
                return d.stripTrailingZeros().scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString();
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** Converts Java values (String, Number, Boolean, Map, Collection, arrays of pairs) to JSON. */
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement j) return j;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) { JsonArray a = new JsonArray(); for (Object o : c) a.add(el(o)); return a; }
        if (v instanceof Map<?, ?> m) { JsonObject o = new JsonObject(); m.forEach((k, x) -> o.add(String.valueOf(k), el(x))); return o; }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** obj("k1", v1, "k2", v2, ...) */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int p = Math.max(1, page), s = size <= 0 ? 10 : size;
        int from = Math.min(all.size(), (p - 1) * s);
        return all.subList(from, Math.min(all.size(), from + s));
    }

    /** Coerces the named keys to JSON ints (dropping values that are not numbers). */
    static void ints(JsonObject o, Set<String> keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) { o.addProperty(k, e.getAsBoolean() ? 1 : 0); continue; }
            try { o.addProperty(k, (int) Double.parseDouble(str(e).trim())); } catch (RuntimeException bad) { o.remove(k); }
        }
    }
}
