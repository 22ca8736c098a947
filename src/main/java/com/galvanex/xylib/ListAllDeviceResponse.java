/*
 * Gson fills code and msg from the reply's JSON by reflection; the class offers only getters, so
 * nothing in it sets them.
 */
package com.galvanex.xylib;

import com.google.gson.annotations.SerializedName;

/**
 * 可观看设备列表响应类
 */
public class ListAllDeviceResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
