// Stand-in for a Cast session analytics reporter of Google Play services (obfuscated name s1_2):
// g = the pending session state, b_3 = the event factory, a = analytics logger, e() ends the
// session (nothing to do in the stand-in).
package com.google.android.gms.internal.cast;

public class s1_2 {
    public Object g;
    public EventFactory b_3;
    public AnalyticsLogger a;

    public void e() {
    }

    /** Builds an analytics event for a session state. */
    public interface EventFactory {
        LiteBuilder b(Object state);
    }
}
