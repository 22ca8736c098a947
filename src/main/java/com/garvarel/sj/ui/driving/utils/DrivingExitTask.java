package com.garvarel.sj.ui.driving.utils;

import android.app.Activity;

/**
 * Defers one exit step; type selects which step runs.
 */
public final class DrivingExitTask implements Runnable {
    public final int type;
    public final Activity activity;
    public final Runnable runnable;

    public DrivingExitTask(Activity activity, Runnable runnable, int i) {
        this.type = i;
        this.activity = activity;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 requests the delayed exit. Every other value, negatives included, completes the
        // exit at once.
        switch (this.type) {
            case 0:
                DrivingExitHelper.requestExit(this.activity, this.runnable);
                return;
            default:
                DrivingExitHelper.completeExit(this.activity, this.runnable);
                return;
        }
    }
}
