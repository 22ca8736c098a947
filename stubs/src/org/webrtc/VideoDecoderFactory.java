// Stand-in for WebRTC's VideoDecoderFactory (org.webrtc): makes the decoders of received video.
package org.webrtc;

public interface VideoDecoderFactory {}
