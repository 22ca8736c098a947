// Stand-in for the Cast analytics logger inside Google Play services' Cast library (obfuscated
// there): a(event, type) logs an analytics event of the given type. The stand-in sends nothing.
package com.google.android.gms.internal.cast;

public class AnalyticsLogger {
    public void a(j2_2 event, int type) {
    }
}
