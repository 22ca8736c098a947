// Stand-in for WebRTC's VideoTrack (org.webrtc): hands its frames to the sinks added to it. No
// frames are decoded here, so the sinks receive none.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {
    public void addSink(VideoSink sink) {}
}
