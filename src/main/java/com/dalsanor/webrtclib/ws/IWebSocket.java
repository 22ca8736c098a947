package com.dalsanor.webrtclib.ws;

import org.webrtc.IceCandidate;

public interface IWebSocket {
    void connect(String ip);

    boolean isOpen();

    void sendOffer(String targetId, String sdp);

    void sendAnswer(String targetId, String sdp);

    /**
     * Variant of sendAnswer that also carries roomType; the two-argument form takes none.
     */
    void sendAnswer(String targetId, String sdp, int roomType);

    void sendIceCandidate(String targetId, IceCandidate candidate);

    void sendHangUp();

    void joinRoom(String roomId);

    /**
     * Join room; by default the flag is ignored and {@link #joinRoom(String)} is used.
     *
     * @param roomId          room identifier
     * @param enableWifiRetry flag for implementations that support it
     */
    default void joinRoom(String roomId, boolean enableWifiRetry) {
        // Implementations that don't override this drop the flag, so calls with true and false
        // behave the same.
        joinRoom(roomId);
    }

    void sendAudioOpen();

    void sendAudioStop();

    void sendRebootDevice();

    void sendUpdateVersion();

    void requestDeviceConfig();

    void sendWifiConfig(String ssid, String password);

    void requestWifiList();

    void sendResolution(String resolution);

    void handleMessage(String text);

    void close();
}
