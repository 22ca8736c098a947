// Stand-in for the app's backend, accounts: verification codes, register, login (password, code,
// one-key), logout, profile changes, account cancel, agent wallet password, special areas.
package standin.server;

import com.google.gson.JsonObject;
import standin.server.Db.Account;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the account endpoints from the in-memory Db. Each handler that register installs reads
 * the request fields, checks them, throws ApiError with the text the app shows, and changes
 * Account objects directly. In this stub, verification codes are not delivered to the phone:
 * sendCode prints each one to standard output and also keeps it in lastCodes. One-key login only
 * looks its token up in Db.spTokens, so that map has to be seeded before the login is tried.
 */
final class Accounts {
    private static final long CODE_TTL_MS = 5 * 60 * 1000;
    private final Db db;

    Accounts(Db db) { this.db = db; }

    void register(StandInServer s) {
        s.on("POST", "user/get/login/code", false, this::sendCode);
        s.on("POST", "login/loginIn", false, this::login);
        s.on("POST", "one/key/login", false, this::oneKey);
        s.on("POST", "user/login/save", false, this::signUp);
        s.on("POST", "user/change/password", false, r -> resetPassword(r, "1"));
        s.on("POST", "agent/change/password", false, r -> resetPassword(r, "2"));
        s.post("login/logout", r -> { db.tokens.values().removeIf(r.who.id::equals); return null; });
        s.post("user/account/cancel", r -> {
            if (r.who.balance > 0 || r.who.frozen > 0) throw new ApiError(400, "账户仍有余额，无法注销");
            if (db.venues.values().stream().anyMatch(v -> v.agentId.equals(r.who.id))) throw new ApiError(400, "请先删除名下场馆");
            db.logoutAll(r.who);
            db.accounts.remove(r.who.id);
            return null;
        });
        s.post("user/mine", r -> mine(r.who));
        s.post("agent/mine", r -> agentMine(r.agent()));
        s.post("user/change/name", r -> { r.who.name = need(r, "name", "请输入昵称"); return null; });
        s.post("user/change/head/shot", r -> { r.who.headShot = need(r, "head_shot", "请上传头像"); return null; });
        s.post("agent/change/head/shot", r -> { r.agent().headShot = need(r, "head_shot", "请上传头像"); return null; });
        s.post("user/change/phone", this::changePhone);
        s.post("user/change/special", r -> {
            String id = need(r, "special_id", "请选择专区");
            if (!"0".equals(id) && (db.accounts.get(id) == null || !db.accounts.get(id).isAgent())) throw new ApiError(404, "专区不存在");
            r.who.special = id;
            return null;
        });
        s.post("user/special/list", this::areas);
        s.post("set/agent/wallet/password", r -> {
            String pw = need(r, "password", "请输入密码");
            Account a = r.agent();
            if (pw.length() < 6) throw new ApiError(400, "钱包密码至少6位");
            boolean off = "2".equals(r.str("type")); // type 2 turns the password off
            if (off == (a.walletPassword == null)) throw new ApiError(400, a.walletPassword == null ? "请先设置钱包密码" : "钱包密码已设置");
            if (off && !pw.equals(a.walletPassword)) throw new ApiError(400, "钱包密码错误");
            a.walletPassword = off ? null : pw;
            return null;
        });
        s.post("check/agent/wallet/password", r -> {
            Account a = r.agent();
            if (a.walletPassword == null) throw new ApiError(400, "请先设置钱包密码");
            if (!a.walletPassword.equals(r.str("password"))) throw new ApiError(400, "钱包密码错误");
            return null;
        });
    }

    static String need(Req r, String key, String msg) {
        String v = r.str(key);
        if (v == null || v.isBlank()) throw new ApiError(400, msg);
        return v.trim();
    }

    private static String phone(String p) {
        if (p == null || !p.trim().matches("\\d{5,20}")) throw new ApiError(400, "手机号格式错误");
        return p.trim();
    }

    private static String role(Req r) { return "2".equals(r.str("type")) ? "2" : "1"; }

    private Object sendCode(Req r) {
        String phone = phone(r.str("phone") != null ? r.str("phone") : r.str("new_phone_number"));
        String code = String.format("%06d", db.rnd.nextInt(1_000_000));
        db.codes.put(phone, new String[]{code, String.valueOf(Db.now())});
        db.lastCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return Db.obj("phone", phone);
    }

    /** Checks and consumes a code sent to phone. */
    private void useCode(String phone, String code) {
        if (code == null || code.isBlank()) throw new ApiError(400, "请输入验证码");
        String[] sent = db.codes.get(phone);
        if (sent == null || Db.now() - Long.parseLong(sent[1]) > CODE_TTL_MS) throw new ApiError(400, "验证码已过期，请重新获取");
        if (!sent[0].equals(code.trim())) throw new ApiError(400, "验证码错误");
        db.codes.remove(phone);
    }

    private Object login(Req r) {
        String phone = phone(r.str("phone")), role = role(r), pw = r.str("password"), code = r.str("noteVerify");
        Account a = db.byPhone(role, phone);
        if (code != null && !code.isBlank()) {
            useCode(phone, code);
            boolean fresh = a == null;
            if (fresh) a = db.newAccount(role, phone);
            return userBean(a, db.login(a), fresh);
        }
        if (pw == null || pw.isEmpty()) throw new ApiError(400, "请输入密码或验证码");
        if (a == null) throw new ApiError(404, "账号不存在，请先注册");
        if (a.password == null || !a.password.equals(pw)) throw new ApiError(400, "账号或密码错误");
        return userBean(a, db.login(a), false);
    }

    private Object oneKey(Req r) {
        String phone = db.spTokens.get(Accounts.need(r, "spToken", "一键登录失败"));
        if (phone == null) throw new ApiError(400, "一键登录失败，请使用验证码登录");
        String role = role(r);
        Account a = db.byPhone(role, phone);
        boolean fresh = a == null;
        if (fresh) a = db.newAccount(role, phone);
        return userBean(a, db.login(a), fresh);
    }

    private Object signUp(Req r) {
        String phone = phone(r.str("phone")), pw = need(r, "password", "请输入密码");
        if (pw.length() < 6) throw new ApiError(400, "密码至少6位");
        String role = role(r);
        if (db.byPhone(role, phone) != null) throw new ApiError(400, "该手机号已注册");
        useCode(phone, r.str("noteVerify") != null ? r.str("noteVerify") : r.str("code"));
        Account a = db.newAccount(role, phone);
        a.password = pw;
        return userBean(a, db.login(a), true);
    }

    private Object resetPassword(Req r, String role) {
        String phone = phone(r.str("phone")), pw = need(r, "password", "请输入密码");
        if (pw.length() < 6) throw new ApiError(400, "密码至少6位");
        Account a = db.byPhone(role, phone);
        if (a == null) throw new ApiError(404, "账号不存在");
        useCode(phone, r.str("code") != null ? r.str("code") : r.str("noteVerify"));
        a.password = pw;
        return "密码修改成功";
    }

    private Object changePhone(Req r) {
        String phone = phone(r.str("new_phone_number") != null ? r.str("new_phone_number") : r.str("phone"));
        if (phone.equals(r.who.phone)) throw new ApiError(400, "新手机号与原手机号相同");
        if (db.byPhone(r.who.role, phone) != null) throw new ApiError(400, "该手机号已被使用");
        useCode(phone, r.str("code"));
        r.who.phone = phone;
        return null;
    }

    static JsonObject userBean(Account a, String token, boolean fresh) {
        return Db.obj("id", a.id, "special_area", a.special, "session_key", token, "roleName", a.isAgent() ? "代理" : "用户",
                "avatar", a.headShot, "createTimeStrL", String.valueOf(a.created), "code", null, "openId", null, "fileImg", null,
                "username", a.name, "tenantId", null, "invitationCode", null, "realname", a.name, "lastLoginIp", "127.0.0.1",
                "phone", a.phone, "remark", null, "email", null, "new_user", fresh ? 1 : 0);
    }

    private JsonObject mine(Account a) {
        return Db.obj("username", a.name, "show_id", a.id, "head_shot", a.headShot, "phone_number", a.phone,
                "wallet", Db.obj("balance", a.balance / 100, "energy", a.energy),
                "wechat_service_url", db.wechatServiceUrl, "is_screenshot", db.screenshot ? 1 : 0, "is_password", a.password == null ? 0 : 1,
                "business_email", db.businessEmail, "business_wechat", db.businessWechat);
    }

    private JsonObject agentMine(Account a) {
        return Db.obj("id", a.id, "adminId", a.id, "agent_name", a.name, "head_shot", a.headShot, "balance", Db.money(a.balance),
                "is_password", a.walletPassword == null ? 0 : 1, "show_id", a.id, "frozenMoney", Db.money(a.frozen),
                "time", Db.fmt(a.created), "energy", String.valueOf(a.energy), "phone_number", a.phone,
                "business_email", db.businessEmail, "business_wechat", db.businessWechat, "is_screenshot", db.screenshot ? 1 : 0);
    }

    /** Special areas: the whole platform ("0") plus one per agent, with live counts. */
    private Object areas(Req r) {
        List<JsonObject> out = new ArrayList<>();
        out.add(area("0", "全部专区", db.venues.size(), db.vehicles.size(), r.who));
        for (Account a : db.accounts.values()) {
            if (!a.isAgent()) continue;
            long venues = db.venues.values().stream().filter(v -> v.agentId.equals(a.id)).count();
            long cars = db.vehicles.values().stream().filter(v -> v.agentId.equals(a.id)).count();
            out.add(area(a.id, a.name, venues, cars, r.who));
        }
        return out;
    }

    private static JsonObject area(String id, String name, long venues, long cars, Account viewer) {
        return Db.obj("id", id, "image", "", "agent_name", name, "partitions_number", String.valueOf(venues),
                "vehicles_number", String.valueOf(cars), "balance", String.valueOf(viewer.balance / 100));
    }
}
