/*
 * Process-wide singleton that logs in through the Retrofit API, keeps the returned token and user
 * id in memory, and uses them to fetch the watchable device list. login must succeed before
 * getAllWatchableDevices, which otherwise fails at once on the caller's thread. Each network
 * result, success or failure, is posted to the main looper. As a result, callbacks and the writes
 * to the token and user id all happen on the main thread.
 */
package com.galvanex.xylib;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceManager {

    /**
     * Handler on the main looper; every Retrofit callback below is reposted through it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile so the double-checked lazy init in getInstance hands other threads a fully built
     * object.
     */
    private static volatile DeviceManager instance;
    /**
     * Set only by a login whose body code is 200; null until then and never cleared.
     */
    private String mToken;
    private String mUserId;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }
    
    // 登录接口回调
    public interface LoginCallback {
        void onSuccess(LoginResponse response);

        void onFailure(Exception e);
    }

    // 设备ID获取回调
    public interface DeviceIdsCallback {
        void onSuccess(List<String> deviceIds);

        void onFailure(Exception e);
    }

    // 登录方法
    public void login(String username, String password, String code, final LoginCallback callback) {
        LoginRequest request = new LoginRequest(username, password, code);
        Call<LoginResponse> call = RetrofitClient.getApiService().login(request);

        // 回调结果切换到主线程处理
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // raw().isSuccessful accepts HTTP 200 to 299; a 2xx reply with no body is still
                // reported as a failure.
                mMainHandler.post(() -> {
                    // 处理HTTP失败和空响应
                    if (!response.raw().isSuccessful() || response.body() == null) {
                        callback.onFailure(new Exception("登录响应异常：" + response.raw().message()));
                        return;
                    }

                    // HTTP status and body code are checked separately: an HTTP 200 reply whose
                    // body code is 401 goes to onFailure with the body's msg and leaves the stored
                    // token unchanged.
                    LoginResponse loginResponse = response.body();
                    // 处理业务逻辑状态码
                    if (loginResponse.getCode() == 200) {
                        // Stored before onSuccess runs, so the callback can already read getToken
                        // and getUserId.
                        mToken = loginResponse.getData().getToken();
                        mUserId = loginResponse.getData().getUser().getId();
                        callback.onSuccess(loginResponse);
                    } else {
                        callback.onFailure(new Exception("登录失败：" + loginResponse.getMsg()));
                    }
                });
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // 统一处理网络失败
                mMainHandler.post(() -> callback.onFailure(new Exception("网络异常：" + t.getMessage())));
            }
        });
    }

    public void refreshToken(String username, String password, String code, final LoginCallback callback) {
        // Runs a full login again with the given credentials; the stored token is replaced only if
        // that login succeeds.
        login(username, password, code, callback);
    }

    // Token和UserID获取
    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * 可观看设备列表接口回调
     */
    public interface ListAllDeviceCallback {
        void onSuccess(ListAllDeviceResponse response);

        void onFailure(Exception e);
    }

    /**
     * 获取所有可观看的设备
     * @param callback 回调接口
     */
    public void getAllWatchableDevices(final ListAllDeviceCallback callback) {
        // These checks run synchronously and report failure without making a network call.
        if (mToken == null || mToken.isEmpty()) {
            callback.onFailure(new Exception("Token为空，请先登录"));
            return;
        }

        if (mUserId == null || mUserId.isEmpty()) {
            callback.onFailure(new Exception("用户ID为空，请先完成登录"));
            return;
        }

        // 构建请求参数
        ListAllDeviceRequest request = new ListAllDeviceRequest(
                "", "", 1, 100, mUserId
        );

        // Asks for page 1 with 100 rows, empty name and online_type filters, for the stored user
        // id; the token goes into the Authorization header after a Bearer prefix.
        String authorization = "Bearer " + mToken;
        Call<ListAllDeviceResponse> call = RetrofitClient.getApiService()
                .getAllWatchableDevices(authorization, request);

        // 回调结果切换到主线程处理
        call.enqueue(new Callback<ListAllDeviceResponse>() {
            @Override
            public void onResponse(Call<ListAllDeviceResponse> call, Response<ListAllDeviceResponse> response) {
                mMainHandler.post(() -> {
                    if (response.raw().isSuccessful() && response.body() != null) {
                        ListAllDeviceResponse listResponse = response.body();
                        if (listResponse.getCode() == 200) {
                            callback.onSuccess(listResponse);
                        } else {
                            callback.onFailure(new Exception("获取可观看设备列表失败：" + listResponse.getMsg()));
                        }
                    } else {
                        // Falls back to a fixed text when the HTTP reason phrase is null.
                        String errorMsg = response.raw().message() == null ? "未知错误" : response.raw().message();
                        callback.onFailure(new Exception("响应异常：" + errorMsg));
                    }
                });
            }

            // Transport errors such as no connection or a timeout arrive here, and only the
            // Throwable's message is passed on.
            @Override
            public void onFailure(Call<ListAllDeviceResponse> call, Throwable t) {
                // 统一处理失败
                mMainHandler.post(() -> callback.onFailure(new Exception("网络异常：" + t.getMessage())));
            }
        });
    }
}
