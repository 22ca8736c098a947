// Stand-in for ImmersionBar (com.gyf.immersionbar) under its obfuscated name h_2, for the app's
// TaskRunner, which reaches into the bar's state (the served ImmersionBar keeps it private):
// a = activity, g = parent bar, h/j/p = flags (p: initialised, j: in a fragment), k = bar params,
// o = keyboard fitter, q = the params handed back to the parent. i(), c() and d() re-apply the
// bar; the stand-in draws no bars, so they do nothing.
package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class h_2 {
    public Activity a;
    public h_2 g;
    public boolean h;
    public boolean j;
    public boolean p;
    public Params k = new Params();
    public Keyboard o;
    public Object q;

    public h_2(Activity activity) {
        a = activity;
    }

    public void i() {
    }

    public void c() {
    }

    public void d() {
    }

    /** Bar parameters: h and i are the navigation-bar flags, e the params kept for restore. */
    public static class Params {
        public boolean h;
        public boolean i;
        public Object e;
    }

    /** Keyboard fitter: c is the content view it listens on, k whether its listener is added. */
    public static class Keyboard implements ViewTreeObserver.OnGlobalLayoutListener {
        public View c;
        public boolean k;

        @Override
        public void onGlobalLayout() {
        }
    }
}
