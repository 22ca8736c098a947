// Stand-in for WebRTC's MediaStreamTrack (org.webrtc): a track that can be switched on and off.
package org.webrtc;

public class MediaStreamTrack {
    private boolean enabled = true;

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
