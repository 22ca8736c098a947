/*
 * Thin layer over WebRTCManager for device calls. connectSingle and callSingle both check the
 * address, call init with an IConnectEvent and then call connect, so results arrive only through
 * that event. callSingle opens ChatSingleActivity on success and closes the bridging
 * NodejsActivity in every case. The other methods forward to the singleton, and
 * finishBridgeActivity closes nothing but a NodejsActivity.
 */
package com.dalsanor.nodejs;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsanor.webrtclib.WebRTCManager;
import com.dalsanor.webrtclib.bean.DeviceWifiInfo;
import com.dalsanor.webrtclib.bean.MyIceServer;
import com.dalsanor.webrtclib.ui.ChatSingleActivity;
import com.dalsanor.webrtclib.ws.IConnectEvent;

import java.util.List;

/**
 * WebRTC 设备接入入口工具类。
 * <p>
 * 连接、视频相关操作都由本类统一调用 {@link WebRTCManager} 完成。
 */
public class WebrtcUtil {

    /**
     * WebRTC 连接结果回调。
     */
    public interface ConnectCallback {
        void onConnected();

        void onFailed(String message);
    }

    /**
     * 使用默认 {@link WebRTCManager} 实例连接到设备。
     *
     * @param wsAddress   WebSocket 地址
     * @param targetPeer  对端 ID
     * @param iceServers  MyIceServer 数组
     * @param callback    连接结果回调，可为 null
     */
    public static void connectSingle(String wsAddress,
                                     String targetPeer,
                                     MyIceServer[] iceServers,
                                     ConnectCallback callback) {
        // Uses the singleton, the same instance every control method below acts on.
        connectSingle(WebRTCManager.getInstance(), wsAddress, targetPeer, iceServers, callback);
    }

    /**
     * 使用指定 {@link WebRTCManager} 实例连接到设备。
     *
     * @param manager     WebRTCManager 实例
     * @param wsAddress   WebSocket 地址
     * @param targetPeer  对端 ID
     * @param iceServers  MyIceServer 数组
     * @param callback    连接结果回调，可为 null
     */
    public static void connectSingle(WebRTCManager manager,
                                     String wsAddress,
                                     String targetPeer,
                                     MyIceServer[] iceServers,
                                     ConnectCallback callback) {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing address fails here
        // without init or connect being called.
        if (TextUtils.isEmpty(wsAddress)) {
            if (callback != null) {
                callback.onFailed("WebSocket 地址为空");
            }
            return;
        }
        // The address is checked before the manager, so when both are missing the caller sees only
        // the address error.
        if (manager == null) {
            if (callback != null) {
                callback.onFailed("WebRTC 管理器为空");
            }
            return;
        }

        // init gets the address, the ICE servers and the listener that maps onSuccess and onFailed
        // to the callback, while connect below supplies only the peer ID, so init is called first.
        manager.init(wsAddress, iceServers, new IConnectEvent() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onConnected();
                }
            }

            @Override
            public void onFailed(String errorDesc) {
                if (callback != null) {
                    callback.onFailed(errorDesc);
                }
            }
        });
        // targetPeer is not checked, so an empty peer ID is passed to connect as it is.
        manager.connect(targetPeer);
    }

    /**
     * 关闭桥接页面。
     */
    public static void finishBridge(Activity activity) {
        finishBridgeActivity(activity);
    }

    /**
     * 进入单人视频通话页面。
     *
     * @param activity     触发页面
     * @param wsAddress    设备侧 WebSocket 地址
     * @param targetPeer   对端 ID
     * @param openCamera   是否打开摄像头
     * @param iceServers   MyIceServer 列表
     */
    public static void callSingle(Activity activity,
                                  String wsAddress,
                                  String targetPeer,
                                  boolean openCamera,
                                  MyIceServer[] iceServers) {
        // With no address the bridge page is closed at once and no call page is opened.
        if (TextUtils.isEmpty(wsAddress)) {
            finishBridgeActivity(activity);
            return;
        }

        WebRTCManager.getInstance().init(wsAddress, iceServers, new IConnectEvent() {
            @Override
            public void onSuccess() {
                // The call page is started from the bridge activity while that activity is still
                // alive, and only then is the bridge finished.
                ChatSingleActivity.openActivity(activity, openCamera);
                finishBridgeActivity(activity);
            }

            @Override
            public void onFailed(String errorDesc) {
                // On failure only the bridge page closes, and errorDesc is not passed on anywhere.
                finishBridgeActivity(activity);
            }
        });
        // There is no callback here, so the outcome shows only as a page change.
        WebRTCManager.getInstance().connect(targetPeer);
    }

    // ------------------------------- WiFi & 分辨率 & 视频 控制 -------------------------------

    /**
     * 发送 WiFi 配网指令。
     *
     * @param ssid     WiFi 名称
     * @param password WiFi 密码
     */
    public static void configureWifi(String ssid, String password) {
        WebRTCManager.getInstance().sendWifiConfig(ssid, password);
    }

    /**
     * 请求设备端 WiFi 列表。
     */
    public static void requestWifiList() {
        WebRTCManager.getInstance().requestWifiList();
    }

    /**
     * 获取当前缓存的 WiFi 列表。
     */
    public static List<DeviceWifiInfo> getCachedWifiList() {
        return WebRTCManager.getInstance().getCachedWifiList();
    }

    /**
     * 获取当前支持的分辨率列表。
     */
    public static List<String> getSupportedResolutions() {
        return WebRTCManager.getInstance().getSupportedResolutions();
    }

    /**
     * 切换视频分辨率（为空时忽略）。
     */
    public static void changeResolution(String resolution) {
        // Null or empty values return early, so the manager never receives them.
        if (TextUtils.isEmpty(resolution)) {
            return;
        }
        WebRTCManager.getInstance().changeResolution(resolution);
    }

    /**
     * 关闭/打开麦克风。
     *
     * @param open true 打开麦克风；false 关闭麦克风
     */
    public static void setMicEnabled(boolean open) {
        WebRTCManager.getInstance().setMicEnabled(open);
    }

    /**
     * 开关扬声器。
     */
    public static void setSpeakerEnabled(boolean open) {
        WebRTCManager.getInstance().setSpeakerEnabled(open);
    }

    /**
     * 关闭当前视频对话（退出房间）。
     */
    public static void closeVideo() {
        // The page closes before exitRoom runs on the singleton.
        ChatSingleActivity.closeCurrentActivity();
        WebRTCManager.getInstance().exitRoom();
    }

    /**
     * 开启音频。
     */
    public static void openAudio() {
        WebRTCManager.getInstance().openAudio();
    }

    /**
     * 关闭音频。
     */
    public static void closeAudio() {
        WebRTCManager.getInstance().closeAudio();
    }

    /**
     * 设置 WiFi 回调。
     */
    public static void setWifiCallback(WebRTCManager.WifiCallback callback) {
        WebRTCManager.getInstance().setWifiCallback(callback);
    }

    /**
     * 设置分辨率回调。
     */
    public static void setResolutionCallback(WebRTCManager.ResolutionCallback callback) {
        WebRTCManager.getInstance().setResolutionCallback(callback);
    }

    /**
     * 桥接页面关闭逻辑。
     */
    private static void finishBridgeActivity(Activity activity) {
        // instanceof is false for null and for any other activity type, so only a NodejsActivity
        // is closed. The isFinishing check makes a second call do nothing.
        if (activity instanceof NodejsActivity) {
            if (!activity.isFinishing()) {
                activity.finish();
                // Zero resource IDs turn off the exit animation, so the bridge page disappears
                // without a visible transition.
                activity.overridePendingTransition(0, 0);
            }
        }
    }

}
