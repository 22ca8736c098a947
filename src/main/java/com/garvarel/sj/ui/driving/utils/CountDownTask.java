/*
 * A TimerTask that reports a falling count to a listener, one value per run, then reports finish
 * and cancels itself. Started with 3, successive runs report 3, 2 and 1, and the fourth run calls
 * onCountFinish; callbacks run on the timer's thread.
 */
package com.garvarel.sj.ui.driving.utils;

import android.util.Log;

import java.util.TimerTask;

public class CountDownTask extends TimerTask {

    public static final String TAG = "CountDownTask";
    private int mVirginNum;
    private final ICountListener mListener;

    public CountDownTask(int number, ICountListener listener) {
        // A negative start is clamped to 0, so the first run reports finish at once.
        this.mVirginNum = Math.max(number, 0); // 最小值为0
        this.mListener = listener;
    }

    @Override
    public void run() {
        Log.i(TAG, "run: " + Thread.currentThread().getName());
        if (mListener != null) {
            if (mVirginNum == 0) {
                mListener.onCountFinish(); // 倒计时结束
                cancel(); // 终止任务
            } else {
                mListener.onCountChange(mVirginNum); // 正常倒计时
            }
        }
        // Runs even when there is no listener, so with a null listener nothing is reported and the
        // task does not cancel itself.
        mVirginNum--;
    }

    public interface ICountListener {

        void onCountChange(int virginNum);   // 倒计时变化

        void onCountFinish();                // 倒计时结束

    }
}
