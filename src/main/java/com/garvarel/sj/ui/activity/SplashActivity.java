/*
 * Splash screen that schedules launchTask on a main-looper handler 2000 ms after its data step and
 * cancels it when the activity is destroyed.
 */
package com.garvarel.sj.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.helper.widget.a_2;

import com.garvarel.app.base.BaseActivity;
import com.garvarel.sj.databinding.ActivitySplashBinding;
import com.garvarel.app.model.SplashViewModel;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity<SplashViewModel, ActivitySplashBinding> {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initData() {
        // Removing first keeps a repeated initData from queuing the task twice; the latest call
        // restarts the 2000 ms wait.
        handler.removeCallbacks(launchTask);
        handler.postDelayed(launchTask, 2000);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initClick() {

    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a still-pending task from running after the activity is destroyed.
        handler.removeCallbacks(launchTask);
        super.onDestroy();
    }

    /**
     * One instance per activity, so removeCallbacks matches the same Runnable that postDelayed
     * queued.
     */
    public final a_2 launchTask = new a_2(24, this);
}
