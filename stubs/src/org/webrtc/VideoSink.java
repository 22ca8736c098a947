// Stand-in for WebRTC's VideoSink (org.webrtc): receives the decoded frames of a video track.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
