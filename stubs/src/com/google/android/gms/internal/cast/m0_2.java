// Stand-in for a Cast internal of Google Play services (obfuscated name m0_2): e is its list of
// queued events.
package com.google.android.gms.internal.cast;

import java.util.List;

public class m0_2 {
    public List<Object> e;
}
