/*
 * Plain data holder for a device-info response: a status code, a message, and an ICE server
 * address with its user and password.
 */
package com.dalsanor.nodejs;

/**
 * 设备信息接口返回的实体类。
 */
public class DeviceInfoResp {
    public int code;
    public String msg;
    public DeviceInfoData data;

    public static class DeviceInfoData {
        public String ice_server;
        public String ice_user;
        public String ice_pwd;
    }
}
