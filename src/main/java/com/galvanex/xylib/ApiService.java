package com.galvanex.xylib;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {

    // 登录接口
    @POST("api/login")
    Call<LoginResponse> login(@Body LoginRequest request);

    /**
     * 获取设备列表[已废弃]
     * @param authorization 认证信息，格式："Bearer {token}"
     * @param request 请求参数对象
     * @return 包含设备列表的响应
     */
    @POST()
    @Deprecated
    Call<DeviceListResponse> getDeviceList(
            @Header("Authorization") String authorization,
            @Body DeviceListRequest request
    );

    /**
     * 批量获取可观看的设备列表
     * @param authorization 认证信息，格式："Bearer {token}"
     * @param request 请求参数对象
     * @return 包含可观看设备列表的响应
     */
    @POST("/api/user/device/listAll")
    Call<ListAllDeviceResponse> getAllWatchableDevices(
            @Header("Authorization") String authorization,
            @Body ListAllDeviceRequest request
    );
}
