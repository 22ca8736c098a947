// Stand-in for WebRTC's AudioSource (org.webrtc): the microphone feeding a local audio track.
package org.webrtc;

public class AudioSource {
    public void dispose() {}
}
