/*
 * Mutable state for one channel, shared by the service and its reader threads: connection id (0
 * when none), surface, stream settings and status flags, all plain public fields without
 * synchronization.
 */
package com.lorsano.yctc;

import android.view.Surface;

public class HzhkLink {
    public long connId;
    public Surface surface;
    public int level;
    public int rate;
    public int gop;
    public boolean auto;
    public boolean heard;
    public String key;
    public boolean closed;
    public int decoderChn;
    public long receivedFrames;
    public boolean hasOneFrame;
    public boolean isLinking;
    public boolean userLinked;
    public boolean soundOn;
    public boolean speekOn;


}
