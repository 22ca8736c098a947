/*
 * Shows a 15-second countdown prompt with report-fault and start buttons, and the countdown runs
 * on a java.util.Timer from construction. Each tick stores the remaining seconds and posts a text
 * update to the UI thread. When the count ends, a DialogActionRunnable of kind 3 is posted with
 * the listener. Either button stops the countdown. Reporting hands the dialog to the listener, so
 * it can later call resumeCountDown, which continues from the remaining seconds.
 */
package com.garvarel.sj.ui.driving.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvarel.sj.R;
import com.garvarel.sj.ui.driving.utils.CountDownTask;

import java.util.Timer;

/**
 * 开始共享驾驶提示弹窗，倒计时结束后自动开始。
 */
public class StartShareTipDialog extends Dialog {
    private final Activity context;
    private final StartDriListener listener;
    /**
     * Kept across stops, so resumeCountDown continues from where the count paused rather than from
     * 15.
     */
    private int remainingSeconds = 15;
    private Timer timer;
    private TextView tvTime;

    public StartShareTipDialog(@NonNull Activity context, StartDriListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }

        setContentView(R.layout.dialog_start_driving_tip);

        findViewById(R.id.tv_faults).setOnClickListener(new StartShareTipClickListener(this, listener, 0)); // 上报故障

        View layoutBtn = findViewById(R.id.tv_start);
        layoutBtn.setOnClickListener(new StartShareTipClickListener(this, listener, 1)); // 开始
        tvTime = findViewById(R.id.tv_time);
        updateCountDownText();
        startCountDown();
    }

    static void onReportClick(StartShareTipDialog dialog, StartDriListener listener, View v) {
        dialog.stopCountDown();
        // The dialog stays open, and only the timer stops.
        listener.report(dialog);
    }

    static void onStartClick(StartShareTipDialog dialog, StartDriListener listener, View v) {
        dialog.stopCountDown();
        listener.start();
        // Start does not dismiss the dialog. The button is disabled after listener.start(), so a
        // second tap never reaches this handler.
        v.setEnabled(false); // 点击后禁用按钮
    }

    private void startCountDown() {
        stopCountDown();
        // For example, resuming after the count has already reached 0 does nothing.
        if (remainingSeconds <= 0) {
            return;
        }

        timer = new Timer();
        CountDownTask countDownTask = new CountDownTask(remainingSeconds, new CountDownTask.ICountListener() {
            @Override
            public void onCountChange(int i) {
                remainingSeconds = i;
                updateCountDownText();
            }

            @Override
            public void onCountFinish() {
                remainingSeconds = 0;
                stopCountDown();
                // Posted to the UI thread because the finish callback comes from the Timer's
                // thread.
                context.runOnUiThread(new DialogActionRunnable(3, listener));
            }
        });
        timer.schedule(countDownTask, 0, 1000);
    }

    private void updateCountDownText() {
        if (tvTime != null) {
            context.runOnUiThread(new DialogActionRunnable(2, this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopCountDown();
    }

    public void resumeCountDown() {
        // If reporting stops the timer at 9 seconds, resuming creates a new CountDownTask that
        // starts at 9. The null check means a running timer is never started twice.
        if (timer == null && remainingSeconds > 0) {
            startCountDown();
        }
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    static void updateTimeTextOnUi(StartShareTipDialog dialog) {
        // remainingSeconds is read when the posted update runs, so updates that queued up show the
        // latest value.
        dialog.tvTime.setText("倒计时：" + dialog.remainingSeconds + "s");
    }

    public interface StartDriListener {
        void start();

        void report(StartShareTipDialog dialog);
    }
}
