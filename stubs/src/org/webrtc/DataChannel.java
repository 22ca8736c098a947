// Stand-in for WebRTC's DataChannel (org.webrtc): a data channel a remote peer opened.
package org.webrtc;

public class DataChannel {}
