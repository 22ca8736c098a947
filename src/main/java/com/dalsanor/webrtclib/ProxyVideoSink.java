package com.dalsanor.webrtclib;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Passes the frames of a remote track on to the renderer set as target; frames arriving while no
 * target is set are dropped.
 */
public class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    public synchronized void onFrame(VideoFrame frame) {
        if (target != null) {
            target.onFrame(frame);
        }
    }

    public synchronized void setTarget(VideoSink target) {
        this.target = target;
    }
}
