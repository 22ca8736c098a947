/*
 * Plain data holder for a login response: code, message, token, an encrypted config string and
 * user fields, with iat and exp kept as long values.
 */
package com.dalsanor.nodejs;

public class LoginResp {
    public int code;
    public String msg;
    public LoginData data;

    public static class LoginData {
        public String token;
        public String encryptedConfig;
        public UserInfo user;
    }

    public static class UserInfo {
        public String user_id;
        public String username;
        public String usertype;
        public String merchant_code;
        public long iat;
        public long exp;
    }
}
