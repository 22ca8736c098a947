/*
 * Holds the body of the device list request, with Gson names mapping each field to its JSON key.
 * Both constructors set the merchant code and paging values, and fill the unset text filters with
 * empty strings instead of leaving them null.
 */
package com.galvanex.xylib;

import com.google.gson.annotations.SerializedName;

/**
 * 设备列表请求参数类
 */
public class DeviceListRequest {

    // 使用@SerializedName映射JSON字段名（与接口字段对应）
    @SerializedName("merchant_code")
    private String merchantCode; // 商家编码
    @SerializedName("device_id")
    private String deviceId; // 设备ID（可能为空）
    @SerializedName("name")
    private String name; // 设备名称
    @SerializedName("status")
    private String status; // 设备状态
    @SerializedName("online_type")
    private String onlineType; // 设备连接方式
    @SerializedName("pageIndex")
    private int pageIndex; // 当前页码
    @SerializedName("pageSize")
    private int pageSize; // 每页数量

    /**
     * 构造函数
     * @param merchantCode 商家编码
     * @param pageIndex   当前页码
     * @param pageSize    每页数量
     */
    public DeviceListRequest(String merchantCode, int pageIndex, int pageSize) {
        this.merchantCode = merchantCode;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;

        // Empty strings rather than null, because Gson by default leaves null fields out, so these
        // keys are still sent, with "" as the value.
        this.deviceId = "";
        this.name = "";
        this.onlineType = "";
        this.status = "";
    }

    public DeviceListRequest(String merchantCode, int pageIndex, int pageSize, String onlineType) {
        this.merchantCode = merchantCode;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.onlineType = onlineType;

        this.deviceId = "";
        this.name = "";
        this.status = "";
    }
}
