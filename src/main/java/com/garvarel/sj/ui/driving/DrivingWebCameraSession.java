/*
 * Drives up to two WebRTC camera feeds, front and rear, for the driving page, and shares one audio
 * session between them. The caller sets the car info, the resolution source and the swap provider,
 * attaches the video containers, then calls beginLoginIfReady. That method checks web camera mode
 * and the credentials, then creates a CameraEndpoint for each camera. Each endpoint adds a
 * SurfaceViewRenderer to its container, connects through DeviceVideoController, and joins the room
 * once connected, after which the resolutions of both feeds are applied again. Audio,
 * push-to-talk, resolution and WiFi calls act only on endpoints flagged connected, and destroy
 * releases both endpoints and clears the audio flags.
 */
package com.garvarel.sj.ui.driving;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsanor.nodejs.DeviceVideoController;
import com.dalsanor.webrtclib.IViewCallback;
import com.dalsanor.webrtclib.ProxyVideoSink;
import com.dalsanor.webrtclib.WebRTCManager;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;
import com.garvarel.sj.ui.driving.utils.CarLinearConstant;
import com.luck.picture.lib.utils.ToastUtils;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

public final class DrivingWebCameraSession {
    private static final String TAG = "DrivingWebRtcCamera";

    private final AppCompatActivity activity;
    private final String tracePrefix;

    private ViewGroup frontContainer;
    private ViewGroup rearContainer;

    private CarInfoBean.InfoDTO carInfo;
    /**
     * When true, the resolution applied after each connection comes from
     * CarLinearConstant.videoDefinition instead of CarConstant.videoDefinition.
     */
    private boolean useCarLinearConstantForResolution;
    /**
     * Asked after each connection whether the rear feed is in the main view; when it is null, the
     * front feed is treated as the main one.
     */
    private PipViewSwapStateProvider pipViewSwapStateProvider;

    /**
     * Each is null until its camera is started and set back to null on every release, so a
     * non-null value means an endpoint exists, not that it is connected.
     */
    private CameraEndpoint frontEndpoint;
    private CameraEndpoint rearEndpoint;

    /**
     * Audio is opened at most once across both endpoints, and audioEndpoint records which endpoint
     * opened it so stopWebAudioPlayback closes it on that same endpoint.
     */
    private boolean audioOpened;
    private CameraEndpoint audioEndpoint;
    /**
     * micPttActive keeps the mic live while playback toggles the speaker, and speakerWanted is the
     * speaker state restored when push-to-talk stops.
     */
    private boolean micPttActive;
    private boolean speakerWanted;

    @FunctionalInterface
    public interface PipViewSwapStateProvider {
        boolean isChangeViewLocation();
    }

    public DrivingWebCameraSession(AppCompatActivity activity, int actionOpenCamera, String tracePrefix) {
        this.activity = activity;
        this.tracePrefix = tracePrefix == null ? "" : tracePrefix;
    }

    public void setCarInfo(CarInfoBean.InfoDTO carInfo) {
        this.carInfo = carInfo;
    }

    public void setUseCarLinearConstantForResolution(boolean useCarLinearConstantForResolution) {
        this.useCarLinearConstantForResolution = useCarLinearConstantForResolution;
    }

    public void setPipViewSwapStateProvider(PipViewSwapStateProvider pipViewSwapStateProvider) {
        this.pipViewSwapStateProvider = pipViewSwapStateProvider;
    }

    /**
     * Camera type 1 selects the WebRTC path, and a null car info is never web mode.
     */
    public static boolean isWebCameraMode(CarInfoBean.InfoDTO carInfo) {
        return carInfo != null && carInfo.getCameraType() == 1;
    }

    public void attachVideoContainers(ViewGroup frontContainer, ViewGroup rearContainer) {
        this.frontContainer = frontContainer;
        this.rearContainer = rearContainer;
    }

    /**
     * Each release method also clears the audio flags once both endpoints are gone; the flags are
     * then cleared here as well.
     */
    public void destroy() {
        releaseFrontEndpoint();
        releaseRearEndpoint();
        audioOpened = false;
        micPttActive = false;
        speakerWanted = false;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    public void beginLoginIfReady() {
        webTrace("beginLoginIfReady",
                "enter isWebMode=" + isWebCameraMode(carInfo) + " hasCarInfo=" + (carInfo != null)
                        + " hasFrontContainer=" + (frontContainer != null));
        if (!isWebCameraMode(carInfo)) {
            return;
        }
        // Only the front container is required here; a missing rear container is checked later and
        // only skips the rear camera.
        if (carInfo == null || frontContainer == null) {
            webTrace("beginLoginIfReady", "skip: carInfo/frontContainer null");
            return;
        }

        String account = carInfo.getWebCameraUserName();
        String password = carInfo.getWebCameraUserPassword();
        webTrace("beginLoginIfReady",
                "accountConfigured user=" + maskUser(account) + " passwordConfigured="
                        + !TextUtils.isEmpty(password));
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            ToastUtils.showToast(activity, "Web摄像头账号或密码未配置");
            webTrace("beginLoginIfReady", "abort: username/password empty");
            return;
        }

        // The front camera is started first, and both cameras use the same credentials.
        startFrontCamera(account, password);
        startRearCameraIfNeeded(account, password);
    }

    public void ensureRearCameraLoadedIfNeeded() {
        // Unlike beginLoginIfReady, this passes the credentials on without checking them, and it
        // leaves an existing rear endpoint as it is.
        if (!isWebCameraMode(carInfo) || carInfo == null) {
            return;
        }
        startRearCameraIfNeeded(carInfo.getWebCameraUserName(), carInfo.getWebCameraUserPassword());
    }

    public void startWebVoicePtt(boolean useRearIfAvailable) {
        CameraEndpoint e = resolveAudioEndpoint(useRearIfAvailable);
        if (e == null || !e.connected) {
            webTrace("voice", "skip startWebVoicePtt: endpoint not ready");
            return;
        }
        // Opening the audio turns the mic off, so the mic can only be enabled after this call.
        ensureAudioOpened(e);
        micPttActive = true;
        e.manager.setMicEnabled(true);
        e.manager.setSpeakerEnabled(true);
        speakerWanted = true;
        webTrace("voice", "startWebVoicePtt on=" + e.name);
    }

    public void stopWebVoicePtt(boolean useRearIfAvailable) {
        CameraEndpoint e = resolveAudioEndpoint(useRearIfAvailable);
        if (e == null) {
            micPttActive = false;
            return;
        }
        micPttActive = false;
        e.manager.setMicEnabled(false);
        // startWebVoicePtt always sets speakerWanted, so starting and then stopping push-to-talk
        // leaves the speaker enabled.
        e.manager.setSpeakerEnabled(speakerWanted);
        webTrace("voice", "stopWebVoicePtt on=" + e.name + " speakerWanted=" + speakerWanted);
    }

    public void startWebAudioPlayback(boolean useRearIfAvailable) {
        CameraEndpoint e = resolveAudioEndpoint(useRearIfAvailable);
        if (e == null || !e.connected) {
            webTrace("audio", "skip startWebAudioPlayback: endpoint not ready");
            return;
        }
        ensureAudioOpened(e);
        speakerWanted = true;
        e.manager.setSpeakerEnabled(true);
        // The mic is muted only when no push-to-talk is running, so starting playback in the
        // middle of a talk keeps the mic live.
        if (!micPttActive) {
            e.manager.setMicEnabled(false);
        }
        webTrace("audio", "startWebAudioPlayback on=" + e.name);
    }

    public void stopWebAudioPlayback(boolean useRearIfAvailable) {
        CameraEndpoint e = resolveAudioEndpoint(useRearIfAvailable);
        if (e == null) {
            speakerWanted = false;
            return;
        }
        speakerWanted = false;
        e.manager.setSpeakerEnabled(false);
        // Audio is closed only when no push-to-talk is running, and it is closed on the endpoint
        // that opened it. Example: audio opened with useRearIfAvailable true and then stopped with
        // false while both cameras are connected gives e as front, yet the rear manager is the one
        // closed.
        if (!micPttActive && audioOpened) {
            CameraEndpoint opener = audioEndpoint != null ? audioEndpoint : e;
            opener.manager.setSpeakerEnabled(false);
            opener.manager.closeAudio();
            audioOpened = false;
            audioEndpoint = null;
        }
        webTrace("audio", "stopWebAudioPlayback on=" + e.name);
    }

    /**
     * The selected resolution goes to the main feed and the other feed gets 1280x720; swapped
     * means the rear feed is main. Example: definition 2 without a swap gives front 1920x1080 and
     * rear 1280x720. Endpoints that are not connected are skipped.
     */
    public void applyResolutionWithPipRule(int definition, boolean changeViewLocation) {
        if (!isWebCameraMode(carInfo)) {
            return;
        }
        String selected = apiToRtcResolution(definition);
        webTrace("resolution", "selected=" + selected + " pip=1280x720 swap=" + changeViewLocation);
        if (!changeViewLocation) {
            changeResolution(frontEndpoint, selected);
            changeResolution(rearEndpoint, "1280x720");
        } else {
            changeResolution(rearEndpoint, selected);
            changeResolution(frontEndpoint, "1280x720");
        }
    }

    public void handleWiFiConnect(String ssid, String pwd) {
        handleWiFiConnect(ssid, pwd, 0);
    }

    public void handleWiFiConnect(String ssid, String pwd, int cameraPosition) {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(activity, "WiFi 名称或密码为空");
            return;
        }
        // Position 1 selects the rear camera; any other value, including the default 0, selects
        // the front.
        CameraEndpoint endpoint = cameraPosition == 1 ? rearEndpoint : frontEndpoint;
        String cameraLabel = cameraPosition == 1 ? "后置" : "前置";
        if (endpoint == null || !endpoint.connected) {
            ToastUtils.showToast(activity, cameraLabel + "摄像头未连接，无法配网");
            return;
        }
        endpoint.manager.sendWifiConfig(ssid, pwd);
        ToastUtils.showToast(activity, "已通过 WebRTC SDK 下发" + cameraLabel + "配网：" + ssid);
    }

    private void startFrontCamera(String account, String password) {
        String deviceId = normalizeDeviceId(carInfo.getFrontCamera());
        webTrace("front", "startFrontCamera deviceId=" + deviceId);
        if (TextUtils.isEmpty(deviceId)) {
            ToastUtils.showToast(activity, "Web摄像头前摄ID未配置");
            webTrace("front", "abort: front deviceId empty");
            return;
        }
        // A repeated call while an endpoint exists does nothing, so logging in again never builds
        // a second renderer.
        if (frontEndpoint != null) {
            webTrace("front", "skip: endpoint already exists");
            return;
        }
        frontEndpoint = new CameraEndpoint("front", frontContainer);
        // If the renderer cannot be prepared, the half-built endpoint is released and cleared so
        // that a later call can retry.
        if (!frontEndpoint.prepareRenderer()) {
            frontEndpoint.release();
            frontEndpoint = null;
            ToastUtils.showToast(activity, "前摄视频容器初始化失败");
            return;
        }
        connectEndpoint(frontEndpoint, account, password, deviceId);
    }

    private void startRearCameraIfNeeded(String account, String password) {
        if (carInfo == null || rearContainer == null) {
            webTrace("rear", "skip: carInfo/rearContainer null");
            return;
        }
        int rearType = carInfo.getSelectRearCamera();
        // Types 0 and 3 mean no rear camera, and an existing rear endpoint is torn down rather
        // than kept.
        if (rearType == 0 || rearType == 3) {
            webTrace("rear", "skip/release: rear disabled selectRearCamera=" + rearType);
            releaseRearEndpoint();
            return;
        }
        String deviceId = normalizeDeviceId(carInfo.getRearCamera());
        webTrace("rear", "startRearCameraIfNeeded rearType=" + rearType + " deviceId=" + deviceId);
        if (TextUtils.isEmpty(deviceId)) {
            webTrace("rear", "skip/release: rear deviceId empty");
            releaseRearEndpoint();
            return;
        }
        if (rearEndpoint != null) {
            webTrace("rear", "skip: endpoint already exists");
            return;
        }
        rearEndpoint = new CameraEndpoint("rear", rearContainer);
        if (!rearEndpoint.prepareRenderer()) {
            rearEndpoint.release();
            rearEndpoint = null;
            ToastUtils.showToast(activity, "后摄视频容器初始化失败");
            return;
        }
        connectEndpoint(rearEndpoint, account, password, deviceId);
    }

    private void connectEndpoint(CameraEndpoint endpoint, String user, String user2, String code) {
        // The endpoint is flagged connected as soon as connecting starts, so the audio, resolution
        // and WiFi calls treat it as ready until onFailed clears the flag or the endpoint is
        // released.
        endpoint.connected = true;
        webTrace(endpoint.name, "connectEndpoint start deviceId=" + code + " user=" + maskUser(user));
        DeviceVideoController.connectVideo(endpoint.manager, activity, user, user2, code, new DeviceVideoController.ConnectCallback() {
            @Override
            public void onConnected() {
                webTrace(endpoint.name, "connected deviceId=" + code);
                // Sets the view callback, then joins with the endpoint's own EGL base; each
                // successful connection applies the resolutions of both feeds again.
                endpoint.manager.setCallback(endpoint.viewCallback);
                endpoint.manager.joinRoom(activity.getApplicationContext(), endpoint.rootEglBase);
                applyResolutionAfterInit();
            }

            @Override
            public void onFailed(String message) {
                endpoint.connected = false;
                ToastUtils.showToast(activity, message);
                webTrace(endpoint.name, "failed: " + message);
                // The endpoint is released only if it is still the current front or rear endpoint,
                // so a late failure from an endpoint already replaced leaves the new one alone.
                if (endpoint == frontEndpoint) {
                    releaseFrontEndpoint();
                } else if (endpoint == rearEndpoint) {
                    releaseRearEndpoint();
                }
            }
        });
    }

    private void applyResolutionAfterInit() {
        int definition = useCarLinearConstantForResolution ? CarLinearConstant.videoDefinition : CarConstant.videoDefinition;
        applyResolutionWithPipRule(definition, pipViewSwapStateProvider != null && pipViewSwapStateProvider.isChangeViewLocation());
    }

    private void changeResolution(CameraEndpoint endpoint, String resolution) {
        if (endpoint != null && endpoint.connected) {
            endpoint.manager.changeResolution(resolution);
        }
    }

    private String apiToRtcResolution(int resolution) {
        // Definitions 1 and 2 map to 1920x1080; every other value, including 0, maps to 1280x720.
        if (resolution == 1 || resolution == 2) {
            return "1920x1080";
        }
        return "1280x720";
    }

    private void ensureAudioOpened(CameraEndpoint endpoint) {
        // The first caller opens the audio, and later calls made with the other endpoint reuse
        // that open session.
        if (audioOpened) {
            return;
        }
        endpoint.manager.openAudio();
        audioOpened = true;
        audioEndpoint = endpoint;
        endpoint.manager.setMicEnabled(false);
        webTrace(endpoint.name, "openAudio");
    }

    /**
     * preferRead true checks rear and then front, while false checks front and then rear; only a
     * connected endpoint is returned, and null if neither is connected.
     */
    private CameraEndpoint resolveAudioEndpoint(boolean preferRead) {
        if (preferRead) {
            if (rearEndpoint != null && rearEndpoint.connected) {
                return rearEndpoint;
            }
            if (frontEndpoint != null && frontEndpoint.connected) {
                return frontEndpoint;
            }
            return null;
        }

        if (frontEndpoint != null && frontEndpoint.connected) {
            return frontEndpoint;
        }
        if (rearEndpoint != null && rearEndpoint.connected) {
            return rearEndpoint;
        }
        return null;
    }

    private void releaseFrontEndpoint() {
        if (frontEndpoint != null) {
            frontEndpoint.release();
            frontEndpoint = null;
        }
        // The audio flags are cleared only when no endpoint remains, since the audio may still be
        // open on the other one.
        if (rearEndpoint == null) {
            audioOpened = false;
            micPttActive = false;
        }
    }

    private void releaseRearEndpoint() {
        if (rearEndpoint != null) {
            rearEndpoint.release();
            rearEndpoint = null;
        }
        if (frontEndpoint == null) {
            audioOpened = false;
            micPttActive = false;
        }
    }

    private String normalizeDeviceId(String raw) {
        return TextUtils.isEmpty(raw) ? "" : raw.trim();
    }

    /**
     * Example: abcd becomes a***d, ab becomes a*, and a single character x becomes x*.
     */
    private String maskUser(String user) {
        if (TextUtils.isEmpty(user)) {
            return "<empty>";
        }
        if (user.length() <= 2) {
            return user.charAt(0) + "*";
        }
        return user.charAt(0) + "***" + user.charAt(user.length() - 1);
    }

    private void webTrace(String tag, String message) {
        // Example: prefix WC- and tag front are logged as [WC-front] followed by the message.
        Log.i(TAG, "[" + tracePrefix + tag + "] " + (message == null ? "" : message));
    }

    /**
     * Any name other than front releases the rear endpoint.
     */
    void releaseEndpoint(String name) {
        if ("front".equals(name)) {
            releaseFrontEndpoint();
        } else {
            releaseRearEndpoint();
        }
    }

    /**
     * One camera feed, which owns its WebRTC manager, its EGL base, its proxy sink and its
     * renderer, and holds the container it draws into; release frees all of them.
     */
    public final class CameraEndpoint {

        final String name;
        final WebRTCManager manager = new WebRTCManager();
        final EglBase rootEglBase = EglBase.create();
        final ViewGroup container;
        final ProxyVideoSink remoteRender = new ProxyVideoSink();
        SurfaceViewRenderer remoteView;
        final IViewCallback viewCallback;
        boolean connected;

        public CameraEndpoint(String name, ViewGroup container) {
            this.name = name;
            this.container = container;
            this.viewCallback = new IViewCallback() {
                @Override
                public void onSetLocalStream(MediaStream stream, String socketId) {
                }

                @Override
                public void onAddRemoteStream(MediaStream stream, String socketId) {
                    // Only the first video track is rendered, and a stream with no video tracks is
                    // ignored.
                    if (stream.videoTracks.size() > 0) {
                        stream.videoTracks.get(0).addSink(remoteRender);
                        stream.videoTracks.get(0).setEnabled(true);
                    }
                }

                @Override
                public void onCloseWithId(String socketId) {
                    // Runs on the UI thread and releases only while this endpoint is still
                    // current, so a close from an endpoint already replaced is ignored.
                    activity.runOnUiThread(() -> {
                        if (frontEndpoint == CameraEndpoint.this || rearEndpoint == CameraEndpoint.this) {
                            releaseEndpoint(name);
                        }
                    });
                }
            };
        }

        void showContainer() {
            container.setVisibility(View.VISIBLE);
            container.setClipChildren(true);
            container.setClipToPadding(true);
        }

        public boolean prepareRenderer() {
            if (container == null) {
                webTrace(name, "prepareRenderer failed: container null");
                return false;
            }
            webTrace(
                    name,
                    "prepareRenderer container=" + container.getClass().getSimpleName()
                            + " childCountBefore=" + container.getChildCount()
                            + " visibility=" + container.getVisibility()
            );
            // The container is made visible through the UI thread, while the renderer is created
            // and added directly within this call.
            activity.runOnUiThread(this::showContainer);
            remoteView = new SurfaceViewRenderer(activity);
            remoteView.init(rootEglBase.getEglBaseContext(), new RendererCommon.RendererEvents() {
                @Override
                public void onFirstFrameRendered() {
                    webTrace(name, "first frame rendered");
                }

                @Override
                public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
                    // Rotation 90 or 270 swaps the two sides for the log: 1280x720 at rotation 90
                    // is logged as 720x1280.
                    int rotatedWidth = rotation == 0 || rotation == 180 ? videoWidth : videoHeight;
                    int rotatedHeight = rotation == 0 || rotation == 180 ? videoHeight : videoWidth;
                    webTrace(name, "frame size=" + videoWidth + "x" + videoHeight + " rotation=" + rotation + " rotated=" + rotatedWidth + "x" + rotatedHeight);
                }
            });
            remoteView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            remoteView.setEnableHardwareScaler(false);
            remoteView.setMirror(false);
            remoteRender.setTarget(remoteView);
            // -1 is MATCH_PARENT on both axes, so the renderer fills the container.
            container.addView(remoteView, new ViewGroup.LayoutParams(-1, -1));
            webTrace(name, "prepareRenderer success childCountAfter=" + container.getChildCount());
            return true;
        }

        public void release() {
            // The flag is cleared first so the session stops treating this endpoint as ready, and
            // the sink target is cleared before the renderer is removed from its parent and
            // released.
            connected = false;
            manager.exitRoom();
            remoteRender.setTarget(null);
            if (remoteView != null) {
                if (remoteView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) remoteView.getParent()).removeView(remoteView);
                }
                remoteView.release();
                remoteView = null;
            }
            rootEglBase.release();
        }
    }
}
