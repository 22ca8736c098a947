package com.dalsanor.webrtclib;

import org.webrtc.MediaStream;

/**
 * 界面回调接口.
 */
public interface IViewCallback {

    /**
     * 添加远程流.
     */
    void onAddRemoteStream(MediaStream stream, String peerId);

    /**
     * 添加本地流.
     */
    void onSetLocalStream(MediaStream stream, String peerId);

    /**
     * 关闭连接.
     */
    void onCloseWithId(String socketId);

    /**
     * Connection state changed.
     */
    default void onConnectionState(String peerId, String state) {

    }

    /**
     * Audio state changed.
     */
    default void onAudioState(String peerId, boolean open, String reason) {

    }

    /**
     * Data channel state changed.
     */
    default void onDataChannelState(String peerId, String state) {

    }

    /**
     * Data channel message received.
     */
    default void onDataChannelMessage(String peerId, String message) {

    }
}
