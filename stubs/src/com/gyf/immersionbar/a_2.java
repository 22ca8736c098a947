// Stand-in for ImmersionBar's BarConfig (com.gyf.immersionbar) under its obfuscated name a_2:
// the bar sizes of an activity. The stand-in measures nothing.
package com.gyf.immersionbar;

import android.app.Activity;

public class a_2 {
    public a_2(Activity activity) {
    }
}
