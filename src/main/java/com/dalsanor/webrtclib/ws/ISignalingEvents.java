/*
 * Callbacks that SignalingSocket raises from its WebSocket thread. WebRTCManager implements them,
 * handing offers and candidates straight to the peer connection and posting the rest to the main
 * thread.
 */
package com.dalsanor.webrtclib.ws;

import com.dalsanor.webrtclib.bean.DeviceWifiInfo;

import org.webrtc.IceCandidate;

import java.util.List;

/**
 * What the signalling socket reports, on its own thread.
 */
public interface ISignalingEvents {
    void onWebSocketOpen();

    void onWebSocketOpenFailed(String msg);

    void onRemoteOffer(String peerId, String sdp);

    void onRemoteIceCandidate(String peerId, IceCandidate candidate);

    void onRemoteHangup(String peerId);

    void onWifiList(List<DeviceWifiInfo> list);

    void onResolution(String current, List<String> supported);
}
