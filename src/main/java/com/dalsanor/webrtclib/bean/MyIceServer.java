/*
 * Holds one ICE server's address and credentials; PeerConnectionHelper turns each one into a
 * WebRTC IceServer, and being Serializable lets it go into a Bundle.
 */
package com.dalsanor.webrtclib.bean;

import java.io.Serializable;

/**
 * One STUN/TURN server of the device's ICE configuration.
 */
public class MyIceServer implements Serializable {
    public final String uri;
    public final String username;
    public final String password;

    public MyIceServer(String uri, String username, String password) {
        this.uri = uri;
        this.username = username;
        this.password = password;
    }
}
