// Stand-in for WebRTC's VideoFrame (org.webrtc): one decoded picture passed to the sinks.
package org.webrtc;

public class VideoFrame {}
