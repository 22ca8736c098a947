/*
 * Gson target for the device list reply: a numeric code, a message, and a data block with a count
 * and a list of device rows. Gson fills the fields through the SerializedName keys, so for keys
 * missing from the JSON the getters return null or zero.
 */
package com.galvanex.xylib;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设备列表响应类
 */
public class DeviceListResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DeviceListData data;
    @SerializedName("msg")
    private String msg;

    // Getters
    public int getCode() {
        return code;
    }

    public DeviceListData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 设备列表数据
     */
    public static class DeviceListData {
        @SerializedName("count")
        private int count; // 设备总数
        /**
         * Read from the JSON key rows, not from a key named after the field; it is null when rows
         * is absent and empty when rows is [].
         */
        @SerializedName("rows")
        private List<DeviceInfo> deviceList; // 设备列表

        // Getters
        public int getCount() {
            return count;
        }

        public List<DeviceInfo> getDeviceList() {
            return deviceList;
        }
    }

    /**
     * One device row, in which device_type, online_type and status are parsed as int.
     * merchant_code, features and create_time are stored but have no getters in this class.
     */
    public static class DeviceInfo {

        @SerializedName("device_id")
        private String deviceId; // 设备ID
        @SerializedName("id")
        private String id; // 记录ID
        @SerializedName("name")
        private String name; // 设备名称
        @SerializedName("merchant_code")
        private String merchantCode; // 商家编码
        @SerializedName("device_type")
        private int deviceType; // 设备类型
        @SerializedName("features")
        private String features;            // 功能描述
        @SerializedName("online_type")
        private int onlineType;          // 连接方式
        @SerializedName("status")
        private int status;                // 状态
        @SerializedName("create_time")
        private String createTime;            // 创建时间

        // Getters
        public String getDeviceId() {
            return deviceId;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOnlineType() {
            return onlineType;
        }

        public int getStatus() {
            return status;
        }

        // Setters
        public void setName(String name) {
            // Changes only this parsed object; name and status are the only fields that can be
            // changed after parsing.
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
