// Stand-in for the camera platform the web cameras are reached through: its login and device-info
// endpoints, served by StandInServer from the host root (base URL http://127.0.0.1:PORT, the app's
// setting "camera.platform.url"). Accounts and devices are seeded with addAccount / addDevice.
//   POST /api/login {username, password: Base64(AES/ECB/PKCS7(password, shared key)), usertype}
//     -> {token, encryptedConfig, user:{user_id, username, usertype, merchant_code, iat, exp}}
//   POST /api/device/getInfo {device_id}, header Authorization: Bearer <token>
//     -> {ice_server, ice_user, ice_pwd}
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CameraPlatform {
    /** The key the app and the platform share for the login password. */
    private static final String AES_KEY = "REPLACE_AES_KEY_";

    private final Map<String, String[]> accounts = new ConcurrentHashMap<>(); // username -> {password, user_id}
    private final Map<String, String[]> devices = new ConcurrentHashMap<>();  // device_id -> {ice_server, ice_user, ice_pwd}
    private final Map<String, String> tokens = new ConcurrentHashMap<>();     // token -> username
    private final AtomicInteger nextUserId = new AtomicInteger(100001);

    CameraPlatform(StandInServer s) {
        s.on("POST", "/api/login", false, this::login);
        s.on("POST", "/api/device/getInfo", false, this::deviceInfo);
    }

    /** Creates a platform account and answers its user_id. */
    public String addAccount(String username, String password) {
        String id = String.valueOf(nextUserId.getAndIncrement());
        accounts.put(username, new String[]{password, id});
        return id;
    }

    /** A device the accounts can watch; iceServer is "a,b;c" (entries without a scheme are TURN). */
    public void addDevice(String deviceId, String iceServer, String iceUser, String icePwd) {
        devices.put(deviceId, new String[]{iceServer, iceUser, icePwd});
    }

    /** Whether this token came from a login here. */
    public boolean isToken(String token) {
        return token != null && tokens.containsKey(token);
    }

    private Object login(Req r) {
        String username = r.str("username", "");
        String[] account = accounts.get(username);
        if (account == null || !account[0].equals(decrypt(r.str("password", "")))) {
            throw new ApiError(401, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        long now = System.currentTimeMillis() / 1000;
        return Db.obj("token", token, "encryptedConfig", "",
                "user", Db.obj("user_id", account[1], "username", username, "usertype", r.str("usertype", "0"),
                        "merchant_code", "", "iat", now, "exp", now + 86400));
    }

    private Object deviceInfo(Req r) {
        String auth = r.authorization;
        if (auth == null || !auth.startsWith("Bearer ") || !isToken(auth.substring(7))) {
            throw new ApiError(401, "登录已失效，请重新登录");
        }
        String[] device = devices.get(r.str("device_id", ""));
        if (device == null) throw new ApiError(404, "设备不存在");
        return Db.obj("ice_server", device[0], "ice_user", device[1], "ice_pwd", device[2]);
    }

    /** The password, or null when it is not Base64 of AES under the shared key. */
    private static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
