// Stand-in for the app's backend, HTTP side: routing, the {code,msg,data} envelope, token auth,
// JSON/multipart bodies, uploaded files, and the public API used by tests and by main().
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One request as the handlers see it. */
    static final class Req {
        JsonObject body = new JsonObject();
        final Map<String, String> query = new HashMap<>();
        Db.Account who;
        String tail = "", host = "127.0.0.1", contentType = "", authorization;
        byte[] raw = new byte[0];

        String str(String k) { return Db.str(body.get(k)); }
        String str(String k, String def) { String v = str(k); return v == null || v.isEmpty() ? def : v; }
        int num(String k, int def) {
            try { return (int) Double.parseDouble(str(k, String.valueOf(def))); } catch (NumberFormatException e) { return def; }
        }
        /** The logged-in account, which must be an agent. */
        Db.Account agent() {
            if (!who.isAgent()) throw new ApiError(403, "无权限，仅代理可操作");
            return who;
        }
    }

    /** A business failure: answered as {code, msg, data:null}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    interface Handler { Object handle(Req r); }

    private record Route(String method, boolean auth, Handler h) {}

    private final Map<String, Route> routes = new LinkedHashMap<>();
    public final CameraPlatform cameraPlatform = new CameraPlatform(this);
    private final Db db = new Db();
    private final int requestedPort;
    private String bindHost = "127.0.0.1";
    private HttpServer http;
    private ExecutorService pool;

    public StandInServer(int port) {
        this.requestedPort = port;
        new Accounts(db).register(this);
        new Places(db).register(this);
        new Money(db).register(this);
        new Misc(db).register(this);
    }

    /** Paths without a leading slash live under /api/; others are taken from the host root. */
    void on(String method, String path, boolean auth, Handler h) {
        routes.put(path.startsWith("/") ? path : "/api/" + path, new Route(method, auth, h));
    }

    void post(String path, Handler h) { on("POST", path, true, h); }

    // ---------------------------------------------------------------- public API

    public synchronized void start() throws IOException {
        if (http != null) return;
        http = HttpServer.create(new InetSocketAddress(bindHost, requestedPort), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public int port() { return http == null ? requestedPort : http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    /** The last verification code sent to a phone, or null. */
    public String lastCode(String phone) { synchronized (db) { return db.lastCodes.get(phone); } }

    /** Marks a recharge order paid: raises the balance (and energy) and writes a wallet log. */
    public void markPaid(String orderNo) { synchronized (db) { Money.markPaid(db, orderNo); } }

    /** The version both version endpoints report from now on. */
    public void setAppVersion(String versionMark, boolean forced, String updateContent) {
        synchronized (db) { db.versionMark = versionMark; db.versionForced = forced; db.versionContent = updateContent; }
    }

    /** The UDP address every car's detail hands out (content_url / content_url_port). */
    public void setDeviceAddress(String host, int port) { synchronized (db) { db.deviceHost = host; db.devicePort = port; } }

    /** Same, for one car only. */
    public void setDeviceAddress(String vehicleId, String host, int port) {
        synchronized (db) { Db.Vehicle v = db.vehicle(vehicleId); v.f.addProperty("content_url", host); v.f.addProperty("content_url_port", port); }
    }

    /** Records what a car last reported; served by the onlooker-data endpoint. Nulls keep the old value. */
    public void reportCarData(String vehicleId, Double lat, Double lon, Float volt, Integer speed) {
        synchronized (db) {
            Db.Vehicle v = db.vehicle(vehicleId);
            if (lat != null) v.lat = lat;
            if (lon != null) v.lon = lon;
            if (volt != null) v.volt = volt;
            if (speed != null) v.speed = speed;
        }
    }

    /** When the car's drive in progress last reported (0 without one): the start, then each drive-time report. */
    public long lastDriveReport(String vehicleId) {
        synchronized (db) { Db.Drive d = db.vehicle(vehicleId).drive; return d == null ? 0 : d.beat; }
    }

    /** Lets one/key/login accept a carrier token for a phone number. */
    public void bindSpToken(String spToken, String phone) { synchronized (db) { db.spTokens.put(spToken, phone); } }

    /** Creates an agent account (phone + password) and answers its id. */
    public String createAgent(String phone, String password, String name) {
        synchronized (db) { Db.Account a = db.newAccount("2", phone); a.password = password; if (name != null) a.name = name; return a.id; }
    }

    /** The text user/notice answers. */
    public void setNotice(String content) { synchronized (db) { db.notice = content; db.noticeTime = System.currentTimeMillis(); } }

    /** Whether user/mine and agent/mine allow screenshots (is_screenshot). */
    public void setScreenshotAllowed(boolean allowed) { synchronized (db) { db.screenshot = allowed; } }

    /** Adds a home banner (user/banner lists them in order); link is what a tap opens. */
    public void addBanner(String title, String image, String link) {
        synchronized (db) {
            String time = Db.fmt(Db.now());
            db.banners.add(Db.obj("id", db.banners.size() + 1, "name", title, "image", image, "url", link, "type", "activity",
                    "status", 1, "created_at", time, "updated_at", time));
        }
    }

    /** The my pages' online service link and business contacts. */
    public void setContacts(String wechatServiceUrl, String businessEmail, String businessWechat) {
        synchronized (db) { db.wechatServiceUrl = wechatServiceUrl; db.businessEmail = businessEmail; db.businessWechat = businessWechat; }
    }

    /** Answers a complaint (appeal_status becomes "2"). */
    public void replyComplaint(String orderNo, String reply) { synchronized (db) { Misc.reply(db, orderNo, reply); } }

    public static void main(String[] args) throws IOException {
        String p = args.length > 0 ? args[0] : System.getenv("STANDIN_PORT");
        StandInServer s = new StandInServer(p == null || p.isBlank() ? 8089 : Integer.parseInt(p.trim()));
        if (args.length > 1) s.bindHost = args[1];
        s.start();
        System.out.println("Stand-in server listening, base URL " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) { serveFile(ex, path.substring(7)); return; }
            Route route = routes.get(path);
            String tail = "";
            if (route == null) {
                for (Map.Entry<String, Route> e : routes.entrySet()) {
                    if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) { route = e.getValue(); tail = path.substring(e.getKey().length()); }
                }
            }
            if (route == null) { reply(ex, 404, envelope(404, "接口不存在: " + path, null)); return; }
            if (!route.method().equals(ex.getRequestMethod())) { reply(ex, 405, envelope(405, "请求方法不支持", null)); return; }
            Req r = new Req();
            r.tail = URLDecoder.decode(tail, StandardCharsets.UTF_8);
            r.raw = ex.getRequestBody().readAllBytes();
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && !host.isBlank()) r.host = host;
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            JsonObject answer;
            synchronized (db) {
                answer = run(route, r, ex.getRequestHeaders().getFirst("token"));
            }
            reply(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope(500, "服务器内部错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    private JsonObject run(Route route, Req r, String token) {
        try {
            if (route.auth()) {
                r.who = db.byToken(token);
                if (r.who == null) return envelope(401, "登录已失效，请重新登录", null);
            }
            if (r.raw.length > 0 && !r.contentType.startsWith("multipart/")) {
                JsonElement e;
                try { e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)); }
                catch (RuntimeException bad) { throw new ApiError(400, "请求格式错误"); }
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
                else if (!e.isJsonNull()) throw new ApiError(400, "请求体必须是 JSON 对象");
            }
            Object data = route.h().handle(r);
            return envelope(200, "操作成功", data);
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", Db.el(data));
        return o;
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (db) { bytes = db.files.get(name); }
        if (bytes == null) { reply(ex, 404, envelope(404, "文件不存在", null)); return; }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.endsWith(".webp") ? "image/webp"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }
}
