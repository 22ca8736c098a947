// Stand-in for BGASwipeBackLayout's helper (obfuscated b): holds the activity (a), its delegate
// (b) and, when swipe-back is supported, the layout wrapping its content (c).
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class b {
    public Activity a;
    public a_2 b;
    public BGASwipeBackLayout c;
}
