/*
 * Produces a signed QR-code login request when run as a Runnable. It trades the app id and secret
 * for an access token, trades that token for an SDK ticket, and signs the ticket with SHA-1
 * together with a random nonce and a seconds timestamp. It then passes all of these to
 * IDiffDevOAuth.auth with the caller's listener, and the nonce, timestamp and signature stay in
 * the fields afterwards. Every step sits in one try block, so a network, JSON or signing failure
 * ends in onAuthFinish with a normal error instead of an auth call.
 */
package com.garvarel.sj.utils;

import android.util.Log;

import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.json.JSONObject;

public final class WxAuthTask implements Runnable {

    public final IDiffDevOAuth oAuthApi;
    public final OAuthListener oAuthListener;
    /**
     * Set only by run, as the 40-character hex SHA-1 of the signed string.
     */
    public String signature;
    public String timestamp;
    public String nonceStr;
    public WxAuthTask(IDiffDevOAuth oAuthApi, OAuthListener oAuthListener) {
        this.oAuthApi = oAuthApi;
        this.oAuthListener = oAuthListener;
    }

    // Hides the value of the given JSON string field so it does not reach the log.
    private static String maskJsonValue(String json, String key) {
        if (json == null) {
            return null;
        }
        // For the key ticket, {"ticket" : "abc"} becomes {"ticket":"***"}; fields whose value is
        // not a quoted string are left as they are.
        return json.replaceAll("\"" + key + "\"\\s*:\\s*\"[^\"]*\"", "\"" + key + "\":\"***\"");
    }

    @Override
    public final void run() {
        try {
            String appId = "YOUR_WECHAT_APP_ID";
            String appSecret = "YOUR_WECHAT_APP_SECRET";
            String url_1 = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=" + appId + "&secret=" + appSecret;
            // Only the secret is masked in the logged URL; the app id stays visible.
            Log.e("WxUtil", "url_1: " + url_1.replace("secret=" + appSecret, "secret=***"));

            String response_1 = HttpUtil.readUrlContent(url_1);
            Log.e("WxUtil", "服务器返回: " + maskJsonValue(response_1, "access_token"));
            JSONObject data_1 = new JSONObject(response_1);
            // getString throws JSONException when the reply has no access_token, which jumps
            // straight to the catch block.
            String access_token = data_1.getString("access_token");

            String url_2 = "https://api.weixin.qq.com/cgi-bin/ticket/getticket?access_token=" + access_token + "&type=2";
            Log.e("WxUtil", "url_2: " + url_2.replace("access_token=" + access_token, "access_token=***"));

            String response_2 = HttpUtil.readUrlContent(url_2);
            Log.e("WxUtil", "服务器返回: " + maskJsonValue(response_2, "ticket"));

            JSONObject data_2 = new JSONObject(response_2);
            String jsapi_ticket = data_2.getString("ticket");
            StringBuilder sb = new StringBuilder();
            SecureRandom random = new SecureRandom();
            // Eight decimal digits, each from 0 to 9, so the nonce may begin with 0.
            for (int i = 0; i < 8; i++) {
                sb.append(random.nextInt(10));
            }
            nonceStr = sb.toString();
            // The first ten digits of the 13-digit millisecond clock are the whole seconds; for
            // example, 1234567890123 gives 1234567890.
            timestamp = Long.toString(System.currentTimeMillis()).substring(0, 10);
            // Keys appear in alphabetical order: appid, noncestr, sdk_ticket, timestamp. The same
            // nonce and timestamp are sent to auth, so they must not change between signing and
            // the call.
            String orienstr = "appid=" + appId + "&noncestr=" + nonceStr + "&sdk_ticket="
                    + jsapi_ticket + "&timestamp=" + timestamp;
            // 获取sha1签名
            MessageDigest md = null;
            byte[] digest = null;
            try {
                md = MessageDigest.getInstance("SHA-1");
                md.update(orienstr.getBytes());
                digest = md.digest();
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
            }

            StringBuilder hexstr = new StringBuilder();
            String shaHex = "";
            for (byte b : digest) {
                // Masking with 0xFF maps the signed byte to 0-255, so -1 gives ff, and one-digit
                // results are zero-padded, so 10 gives 0a; this keeps two characters per byte, 40
                // for the 20-byte SHA-1.
                shaHex = Integer.toHexString(b & 0xFF);
                if (shaHex.length() == 1) {
                    hexstr.append("0").append(shaHex);
                } else {
                    hexstr.append(shaHex);
                }
            }
            signature = hexstr.toString();
            Log.e("WxUtil","二维码验证方式" + signature);
            oAuthApi.auth(appId, "snsapi_userinfo", nonceStr,
                    timestamp, signature, oAuthListener);
        } catch (Exception e) {
            // Failures are printed, and the listener is told that the auth has finished with an error.
            e.printStackTrace();
            oAuthListener.onAuthFinish(OAuthErrCode.WechatAuth_Err_NormalErr, null);
        }
    }
}
