// Stand-in for XPopup (com.lxj.xpopup): g_2 is the obfuscated name of a popup view helper.
package com.lxj.xpopup.util;

import android.view.View;

public class g_2 {
    /** Shows the view (VISIBLE) or removes it from layout (GONE). */
    public static void k(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
