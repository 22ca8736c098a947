// Stand-in for BGASwipeBackLayout's manager singleton (obfuscated i_2, instance c): registered for
// activity lifecycle callbacks and holding in b the view classes that swipe-back must leave alone.
// The stand-in swipes nothing, so it needs no activity bookkeeping and the callbacks are empty.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class i_2 implements Application.ActivityLifecycleCallbacks {
    public static final i_2 c = new i_2();
    public final Set<Class<? extends View>> b = new HashSet<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
