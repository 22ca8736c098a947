/*
 * Keeps one process-wide call state: the signalling socket, the peer connection helper, and the
 * mic, speaker, Wi-Fi and resolution data around them. The expected order is init, then connect,
 * then joinRoom once IConnectEvent reports success, and exitRoom to end. Events from
 * SignalingSocket arrive on its thread: offers and candidates go straight to the helper, while
 * everything meant for the UI is posted to the main handler and looks up its listener only when it
 * runs. The mic and speaker flags are kept here so a helper made later starts with the current
 * setting.
 */
package com.dalsanor.webrtclib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalsanor.webrtclib.bean.DeviceWifiInfo;
import com.dalsanor.webrtclib.bean.MyIceServer;
import com.dalsanor.webrtclib.ws.IConnectEvent;
import com.dalsanor.webrtclib.ws.ISignalingEvents;
import com.dalsanor.webrtclib.ws.IWebSocket;
import com.dalsanor.webrtclib.ws.SignalingSocket;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;

import java.util.ArrayList;
import java.util.List;

/**
 * One call to a camera device: init with the signalling address and ICE servers, connect opens
 * the signalling socket towards the device (IConnectEvent reports the result), joinRoom joins the
 * device's room and answers its offer. Audio, resolution and the device's Wi-Fi go through the
 * socket. All callbacks arrive on the main thread.
 */
public class WebRTCManager implements ISignalingEvents {

    public interface WifiCallback {
        void onWifiList(List<DeviceWifiInfo> list);
    }

    public interface ResolutionCallback {
        void onResolutionChanged(String resolution);
    }

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile WebRTCManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String wss;
    private MyIceServer[] iceServers;
    private IConnectEvent connectEvent;
    private String targetPeer;
    private IWebSocket webSocket;
    private PeerConnectionHelper peerHelper;
    private IViewCallback callback;
    private WifiCallback wifiCallback;
    private ResolutionCallback resolutionCallback;
    private final List<DeviceWifiInfo> cachedWifiList = new ArrayList<>();
    private final List<String> supportedResolutions = new ArrayList<>();
    private boolean micEnabled;
    /**
     * The speaker starts on and the mic off until they are set.
     */
    private boolean speakerEnabled = true;

    public static WebRTCManager getInstance() {
        if (instance == null) {
            synchronized (WebRTCManager.class) {
                if (instance == null) {
                    instance = new WebRTCManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only stores the values; nothing connects until connect is called.
     */
    public void init(String wss, MyIceServer[] iceServers, IConnectEvent event) {
        this.wss = wss;
        this.iceServers = iceServers;
        this.connectEvent = event;
    }

    /** Opens the signalling socket for a call to the device with this peer id. */
    public void connect(String peer) {
        // Any earlier socket is closed first, and a new one is opened each time with the address
        // given to init.
        targetPeer = peer;
        if (webSocket != null) {
            webSocket.close();
        }
        webSocket = new SignalingSocket(this);
        webSocket.connect(wss);
    }

    public void setCallback(IViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing before connect. The helper is built before the join is sent because
     * onRemoteOffer drops offers while no helper exists.
     */
    public void joinRoom(Context context, EglBase eglBase) {
        if (webSocket == null) {
            return;
        }
        if (peerHelper != null) {
            peerHelper.close();
        }
        peerHelper = new PeerConnectionHelper(this, context, eglBase, iceServers, webSocket, targetPeer,
                micEnabled, speakerEnabled);
        webSocket.joinRoom(targetPeer);
    }

    /** Leaves the call: hangs up, closes the socket and the connection. No callback follows. */
    public void exitRoom() {
        // Listeners are cleared first, so runnables already posted find null and do nothing.
        // Hangup is sent before close because close stops any further sends.
        callback = null;
        connectEvent = null;
        if (peerHelper != null) {
            peerHelper.close();
            peerHelper = null;
        }
        if (webSocket != null) {
            webSocket.sendHangUp();
            webSocket.close();
            webSocket = null;
        }
    }

    public void setMicEnabled(boolean enabled) {
        // The flag is kept for a helper that joinRoom creates later.
        micEnabled = enabled;
        if (peerHelper != null) {
            peerHelper.setMicEnabled(enabled);
        }
    }

    public void setSpeakerEnabled(boolean enabled) {
        speakerEnabled = enabled;
        if (peerHelper != null) {
            peerHelper.setSpeakerEnabled(enabled);
        }
    }

    /** Asks the device to send its sound. */
    public void openAudio() {
        if (webSocket != null) {
            webSocket.sendAudioOpen();
        }
    }

    /** Asks the device to stop its sound and turns the mic off. */
    public void closeAudio() {
        // The mic is turned off even when no socket is open.
        setMicEnabled(false);
        if (webSocket != null) {
            webSocket.sendAudioStop();
        }
    }

    /** E.g. "1920x1080". */
    public void changeResolution(String resolution) {
        if (webSocket != null) {
            webSocket.sendResolution(resolution);
        }
    }

    /** The resolutions the device last reported; empty before it reports. */
    public synchronized List<String> getSupportedResolutions() {
        // Returns a copy, so callers can't change the cache and reads don't race the socket
        // thread's update.
        return new ArrayList<>(supportedResolutions);
    }

    public void setResolutionCallback(ResolutionCallback callback) {
        resolutionCallback = callback;
    }

    public void sendWifiConfig(String ssid, String password) {
        if (webSocket != null) {
            webSocket.sendWifiConfig(ssid, password);
        }
    }

    public void requestWifiList() {
        if (webSocket != null) {
            webSocket.requestWifiList();
        }
    }

    /** The Wi-Fi list the device last reported. */
    public synchronized List<DeviceWifiInfo> getCachedWifiList() {
        return new ArrayList<>(cachedWifiList);
    }

    public void setWifiCallback(WifiCallback callback) {
        wifiCallback = callback;
    }

    // ---------------------------------------------------------------- from the socket and the connection

    @Override
    public void onWebSocketOpen() {
        // Posted to the main thread, and connectEvent is read only when the runnable runs, so an
        // exitRoom in between silences it.
        mainHandler.post(() -> {
            if (connectEvent != null) {
                connectEvent.onSuccess();
            }
        });
    }

    @Override
    public void onWebSocketOpenFailed(String msg) {
        mainHandler.post(() -> {
            if (connectEvent != null) {
                connectEvent.onFailed(msg);
            }
        });
    }

    @Override
    public void onRemoteOffer(String peerId, String sdp) {
        // Read into a local because this runs on the socket thread while joinRoom or exitRoom may
        // replace the field.
        PeerConnectionHelper helper = peerHelper;
        if (helper != null) {
            helper.onRemoteOffer(sdp);
        }
    }

    @Override
    public void onRemoteIceCandidate(String peerId, IceCandidate candidate) {
        PeerConnectionHelper helper = peerHelper;
        if (helper != null) {
            helper.addRemoteIceCandidate(candidate);
        }
    }

    @Override
    public void onRemoteHangup(String peerId) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onCloseWithId(peerId);
            }
        });
    }

    @Override
    public void onWifiList(List<DeviceWifiInfo> list) {
        synchronized (this) {
            // The cache is replaced under the lock before the listener is notified.
            cachedWifiList.clear();
            cachedWifiList.addAll(list);
        }
        mainHandler.post(() -> {
            if (wifiCallback != null) {
                wifiCallback.onWifiList(list);
            }
        });
    }

    @Override
    public void onResolution(String current, List<String> supported) {
        synchronized (this) {
            // An empty supported list keeps the previous one, while the current value, possibly
            // null, is still reported.
            if (!supported.isEmpty()) {
                supportedResolutions.clear();
                supportedResolutions.addAll(supported);
            }
        }
        mainHandler.post(() -> {
            if (resolutionCallback != null) {
                resolutionCallback.onResolutionChanged(current);
            }
        });
    }

    /**
     * Called by PeerConnectionHelper from a WebRTC thread; the UI gets the stream on the main
     * thread.
     */
    void dispatchRemoteStream(MediaStream stream, String peerId) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onAddRemoteStream(stream, peerId);
            }
        });
    }

    void dispatchConnectionState(String peerId, String state) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onConnectionState(peerId, state);
            }
        });
    }
}
