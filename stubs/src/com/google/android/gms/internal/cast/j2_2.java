// Stand-in for a Cast analytics event message of Google Play services (obfuscated name j2_2):
// p() starts a builder, u(event, report) puts a feature-usage report in it.
package com.google.android.gms.internal.cast;

public class j2_2 {
    public y1_2 usageReport;

    public static LiteBuilder p() {
        return new LiteBuilder(new j2_2());
    }

    public static void u(j2_2 event, y1_2 report) {
        event.usageReport = report;
    }
}
