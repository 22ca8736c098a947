// Stand-in for WebRTC's EglBase (org.webrtc): the EGL context a renderer and the video decoders
// share. Without a GPU it holds nothing; release only marks it released.
package org.webrtc;

public interface EglBase {
    interface Context {}

    static EglBase create() {
        return new EglBase() {
            private final Context context = new Context() {};

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {}
        };
    }

    Context getEglBaseContext();

    void release();
}
