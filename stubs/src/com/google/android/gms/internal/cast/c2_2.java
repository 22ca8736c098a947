// Stand-in for the Cast client-info message of Google Play services (obfuscated name c2_2): o()
// starts a builder, q(info, name) sets the client name, p(info, packageName) the package.
package com.google.android.gms.internal.cast;

public class c2_2 {
    public String name;
    public String packageName;

    public static LiteBuilder o() {
        return new LiteBuilder(new c2_2());
    }

    public static void q(c2_2 info, String name) {
        info.name = name;
    }

    public static void p(c2_2 info, String packageName) {
        info.packageName = packageName;
    }
}
