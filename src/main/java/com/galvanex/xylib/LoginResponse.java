/*
 * Gson reads the login reply into three levels: the top-level code and msg, then data with a token
 * and a user, then the user's id from the key user_id. Each level is reached only through getters.
 */
package com.galvanex.xylib;

import com.google.gson.annotations.SerializedName;

/**
 * 登录响应类
 */
public class LoginResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private LoginData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Gson leaves this null when the JSON has no data object, so check it before reading the token
     * or user.
     */
    public LoginData getData() {
        return data;
    }

    public static class LoginData {
        @SerializedName("token")
        private String token;
        @SerializedName("user")
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {
        @SerializedName("user_id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
