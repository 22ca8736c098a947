// Stand-in for the Cast feature-usage reporter of Google Play services (obfuscated name f5_2):
// f = features detected, g = features last reported, h = last report time, a = analytics logger,
// b = the prefs holding the timestamps, c = the app's package name; i is the class logger and j
// the client name.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import com.google.android.gms.cast.internal.Logger;

import java.util.HashSet;

public class f5_2 {
    public static final Logger i = new Logger("FeatureUsageAnalytics");
    public static String j;
    public AnalyticsLogger a;
    public SharedPreferences b;
    public String c;
    public final HashSet<u1> f = new HashSet<>();
    public final HashSet<u1> g = new HashSet<>();
    public long h;
}
