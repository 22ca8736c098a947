/*
 * Static entry point for device video: connectVideo asks DeviceVideoConnector for a compatible
 * WebSocket address, peer ID and ICE servers, then hands them to WebrtcUtil.connectSingle.
 * Connector errors and WebRTC results both reach the same caller callback. Every other method
 * forwards one-to-one to WebrtcUtil, which always uses the WebRTCManager singleton, so those
 * controls act on the singleton even when connectVideo was given a different manager.
 */
package com.dalsanor.nodejs;

import android.content.Context;

import com.dalsanor.webrtclib.WebRTCManager;
import com.dalsanor.webrtclib.bean.DeviceWifiInfo;

import java.util.List;

/**
 * 设备视频控制入口。
 * <p>
 * 通过 {@link DeviceVideoConnector} 获取连接地址、对端 ID 与 MyIceServer，
 * 再以参数形式交给 WebrtcUtil 进行连接、视频等操作。
 * <p>
 * 所有与 WebRTC / UI 相关的逻辑都委托给 {@link WebrtcUtil}。
 */
public final class DeviceVideoController {

    private DeviceVideoController() {
        // 工具类不允许实例化
    }

    /** 连接结果回调 */
    public interface ConnectCallback {
        void onConnected();

        void onFailed(String message);
    }

    /**
     * 完整流程（使用默认 WebRTCManager）。
     *
     * @param wsAddress    设备 WebSocket 地址
     * @param deviceId     设备 ID
     * @param deviceSecret 设备密钥
     * @param callback     连接结果回调，可为 null
     */
    public static void connectVideo(
            Context context,
            String wsAddress,
            String deviceId,
            String deviceSecret,
            ConnectCallback callback) {
        // Passes the process-wide singleton, the same instance the control methods below always
        // act on.
        connectVideo(WebRTCManager.getInstance(), context, wsAddress, deviceId, deviceSecret, callback);
    }

    /**
     * 完整流程（指定 WebRTCManager）。
     */
    public static void connectVideo(
            WebRTCManager webRTCManager,
            Context context,
            String wsAddress,
            String deviceId,
            String deviceSecret,
            ConnectCallback callback) {

        // The first lambda receives the resolved address, peer ID and ICE servers and starts the
        // WebRTC connection. The second lambda receives connector-side errors, so the caller's
        // onFailed can come from either stage.
        DeviceVideoConnector.connect(context, wsAddress, deviceId, deviceSecret, (androidCompatAddress, targetPeerId, iceServers) -> WebrtcUtil.connectSingle(webRTCManager, androidCompatAddress, targetPeerId, iceServers, new WebrtcUtil.ConnectCallback() {
            @Override
            public void onConnected() {
                // The caller's callback may be null, so every forward is guarded, and a null
                // callback simply means no result is reported.
                if (callback != null) {
                    callback.onConnected();
                }
            }

            @Override
            public void onFailed(String message) {
                if (callback != null) {
                    callback.onFailed(message);
                }
            }
        }), message -> {
            if (callback != null) {
                callback.onFailed(message);
            }
        });
    }

    /**
     * 通过 NodejsActivity 打开视频页面。
     *
     * @param context  上下文
     * @param wsAddress WebSocket 地址
     * @param deviceId  设备 ID
     * @param secret    设备密钥
     */
    public static void openVideo(Context context, String wsAddress, String deviceId, String secret) {
        // Unlike connectVideo, this leaves the whole flow to NodejsActivity and gives the caller
        // no result.
        NodejsActivity.openVideo(context, wsAddress, deviceId, secret);
    }

    public static void setMicEnabled(boolean open) {
        WebrtcUtil.setMicEnabled(open);
    }

    public static void setSpeakerEnabled(boolean open) {
        WebrtcUtil.setSpeakerEnabled(open);
    }

    public static void requestWifiList() {
        WebrtcUtil.requestWifiList();
    }

    /**
     * Returns the manager's cached list without sending any request to the device.
     */
    public static List<DeviceWifiInfo> getCachedWifiList() {
        return WebrtcUtil.getCachedWifiList();
    }

    public static void configureWifi(String ssid, String password) {
        WebrtcUtil.configureWifi(ssid, password);
    }

    public static void setWifiCallback(WebRTCManager.WifiCallback callback) {
        WebrtcUtil.setWifiCallback(callback);
    }

    public static List<String> getSupportedResolutions() {
        return WebrtcUtil.getSupportedResolutions();
    }

    public static void changeResolution(String resolution) {
        WebrtcUtil.changeResolution(resolution);
    }

    public static void setResolutionCallback(WebRTCManager.ResolutionCallback callback) {
        WebrtcUtil.setResolutionCallback(callback);
    }

    /**
     * Closes the call page first, then leaves the room on the singleton.
     */
    public static void closeVideo() {
        WebrtcUtil.closeVideo();
    }

    public static void openAudio() {
        WebrtcUtil.openAudio();
    }

    public static void closeAudio() {
        WebrtcUtil.closeAudio();
    }
}
