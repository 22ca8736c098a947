// Stand-in for WebRTC's DefaultVideoDecoderFactory (org.webrtc): hardware decoders on the shared
// EGL context, software ones otherwise.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {}
}
