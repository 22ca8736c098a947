// Stand-in for the Cast feature-usage report message of Google Play services (obfuscated name
// y1_2): o() starts a builder, q(report, features) sets the features, p(report, client) the client.
package com.google.android.gms.internal.cast;

import java.util.ArrayList;
import java.util.List;

public class y1_2 {
    public final List<Object> features = new ArrayList<>();
    public c2_2 client;

    public static LiteBuilder o() {
        return new LiteBuilder(new y1_2());
    }

    public static void q(y1_2 report, Iterable<?> features) {
        for (Object feature : features) {
            report.features.add(feature);
        }
    }

    public static void p(y1_2 report, c2_2 client) {
        report.client = client;
    }
}
