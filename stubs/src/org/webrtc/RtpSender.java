// Stand-in for WebRTC's RtpSender (org.webrtc): what a local track added to a connection sends through.
package org.webrtc;

public class RtpSender {}
