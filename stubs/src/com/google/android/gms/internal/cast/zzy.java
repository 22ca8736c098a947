// Stand-in for a Cast internal of Google Play services (zzy): e(state) records its state, b_3 is
// its listener list.
package com.google.android.gms.internal.cast;

import java.util.concurrent.CopyOnWriteArrayList;

public class zzy {
    public int state;
    public final CopyOnWriteArrayList<s7_2> b_3 = new CopyOnWriteArrayList<>();

    public void e(int state) {
        this.state = state;
    }
}
