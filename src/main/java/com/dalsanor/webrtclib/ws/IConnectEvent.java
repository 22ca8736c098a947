package com.dalsanor.webrtclib.ws;

/**
 * Result of opening the signalling socket, delivered on the main thread.
 */
public interface IConnectEvent {
    void onSuccess();

    void onFailed(String errorDesc);
}
