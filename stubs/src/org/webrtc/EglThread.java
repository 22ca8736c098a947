// Stand-in for WebRTC's EglThread (org.webrtc): its release monitor type, and under the obfuscated
// name b the default monitor, which always lets the thread be released.
package org.webrtc;

public final class EglThread {
    /** Asked on release whether the thread may stop. */
    public interface ReleaseMonitor {
        boolean onRelease(EglThread eglThread);
    }

    public static boolean b(EglThread eglThread) {
        return true;
    }
}
