/*
 * Shows a modal error message with a five-second countdown that starts in the constructor. A
 * java.util.Timer runs a CountDownTask, whose callbacks store the remaining seconds and post UI
 * work through the activity's runOnUiThread, because Timer tasks run on the timer's own thread.
 * Either the confirm button or the end of the countdown closes the dialog and calls
 * ConfirmListener.confirm. stopCountDown cancels the timer and is also called from onStop.
 */
package com.garvarel.sj.ui.driving.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvarel.sj.R;
import com.garvarel.sj.ui.driving.utils.CountDownTask;

import java.util.Timer;

/**
 * 开始驾驶异常提示弹窗，倒计时结束后自动确认。
 */
public class StartDrivingErrorDialog extends Dialog {
    /**
     * Shown when the message passed in is null or empty.
     */
    private static final String DEFAULT_MESSAGE = "车辆数据异常，即将退出驾驶";

    private final Activity context;
    private final ConfirmListener listener;
    /**
     * Written from the timer thread and read when the posted text update runs.
     */
    private int remainingSeconds = 5;
    private Timer timer;
    private TextView tvTime;

    public StartDrivingErrorDialog(@NonNull Activity context, ConfirmListener listener) {
        this(context, null, listener);
    }

    public StartDrivingErrorDialog(@NonNull Activity context, @Nullable String message, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.5f);
        }

        // Neither the back key nor a tap outside closes the dialog, so only the confirm button or
        // the end of the countdown does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_start_driving_error_tip);

        tvTime = findViewById(R.id.tv_time);
        TextView tvMessage = findViewById(R.id.tv_message);
        if (tvMessage != null && !TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        } else if (tvMessage != null) {
            tvMessage.setText(DEFAULT_MESSAGE);
        }

        // Shows the starting value, "倒计时：5s", before the first tick arrives.
        updateCountDownText();

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Cancelling first stops any further countdown ticks before the manual confirm.
            stopCountDown();
            dismiss();
            listener.confirm();
        });

        startCountDown();
    }

    private void startCountDown() {
        stopCountDown();
        // Nothing is counted when no seconds remain.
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
                // Dismiss and confirm run on the UI thread.
                context.runOnUiThread(new DialogActionRunnable(0, StartDrivingErrorDialog.this));
            }
        });
        // With a delay of 0 and a period of 1000 ms, the task runs at once and then once per
        // second.
        timer.schedule(countDownTask, 0, 1000);
    }

    private void updateCountDownText() {
        if (tvTime != null) {
            context.runOnUiThread(new DialogActionRunnable(1, this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopCountDown();
    }

    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    static void finishCountDownOnUi(StartDrivingErrorDialog dialog) {
        // The isShowing check avoids dismissing an already closed dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // confirm is called even when the dialog was already closed.
        dialog.listener.confirm();
    }

    static void updateTimeTextOnUi(StartDrivingErrorDialog dialog) {
        // Reads remainingSeconds at the moment it runs, so a value of 3 shows "倒计时：3s".
        dialog.tvTime.setText("倒计时：" + dialog.remainingSeconds + "s");
    }

    public interface ConfirmListener {
        void confirm();
    }
}
