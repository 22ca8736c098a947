/*
 * Holds the three login values, set once in the constructor, which Gson writes under the keys
 * username, password and code. No getters exist, so serialization is the only reader.
 */
package com.galvanex.xylib;

import com.google.gson.annotations.SerializedName;

/**
 * 登录请求参数类
 */
public class LoginRequest {

    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("code")
    private String code;

    /**
     * Any argument may be null; by default Gson leaves null fields out of the JSON it writes.
     */
    public LoginRequest(String username, String password, String code) {
        this.username = username;
        this.password = password;
        this.code = code;
    }
}
