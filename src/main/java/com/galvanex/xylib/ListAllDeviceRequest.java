/*
 * Holds the filters, paging values and user id sent as the body of the watchable-device list call.
 * The snake_case field names carry no serialization annotations, so a field-based JSON converter
 * writes them as keys exactly as named.
 */
package com.galvanex.xylib;

/**
 * 可观看设备列表请求参数类
 */
public class ListAllDeviceRequest {
    private String name;
    private String online_type;
    private int pageIndex;
    private int pageSize;
    private String user_id;

    // 构造函数（简化使用）
    public ListAllDeviceRequest(String name, String online_type, int pageIndex, int pageSize, String user_id) {
        // DeviceManager passes page 1, size 100 and empty name and online_type filters.
        this.name = name;
        this.online_type = online_type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.user_id = user_id;
    }

    // 字段的getter和setter
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnline_type() {
        return online_type;
    }

    public void setOnline_type(String online_type) {
        this.online_type = online_type;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
