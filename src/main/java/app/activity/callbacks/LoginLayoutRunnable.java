/*
 * Runs LoginPnsViewDelegate.positionBelowLoginView with the stored frame, activity, layout params,
 * text view and offset. A mode 0 instance runs it once and then posts a mode 1 instance carrying
 * the same five values to run 200 ms later, which runs it again and posts nothing more. The two
 * constructors differ only in the order of their first two parameters, and that order alone
 * selects the mode.
 */
package app.activity.callbacks;

import android.widget.FrameLayout;
import app.activity.callbacks.LoginPnsViewDelegate;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvarel.sj.ui.activity.LoginActivity;

// 登录页定位辅助：模式 0 立即定位文案一次，200ms 后再定位一次；模式 1 只定位一次。
public final class LoginLayoutRunnable implements Runnable {
    public final int mode;

    public final FrameLayout frame;
    public final LoginActivity activity;
    public final FrameLayout.LayoutParams params;
    public final AppCompatTextView textView;
    public final float offset;

    public LoginLayoutRunnable(FrameLayout frame, LoginActivity activity, FrameLayout.LayoutParams params, AppCompatTextView textView, float offset) {
        this.mode = 0;
        this.frame = frame;
        this.activity = activity;
        this.params = params;
        this.textView = textView;
        this.offset = offset;
    }

    public LoginLayoutRunnable(LoginActivity activity, FrameLayout frame, FrameLayout.LayoutParams params, AppCompatTextView textView, float offset) {
        this.mode = 1;
        this.activity = activity;
        this.frame = frame;
        this.params = params;
        this.textView = textView;
        this.offset = offset;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // 先定位一次，200ms 后再定位一次
                FrameLayout.LayoutParams layoutParams = this.params;
                AppCompatTextView textView = this.textView;
                LoginActivity loginActivity = this.activity;
                FrameLayout frameLayout = this.frame;
                float offset = this.offset;
                LoginPnsViewDelegate.Companion.positionBelowLoginView(frameLayout, loginActivity, layoutParams, textView, offset);

                // The activity and frame arguments are swapped here so that the mode 1 constructor
                // is used; the delayed run is posted through the frame's own handler.
                frameLayout.postDelayed(new LoginLayoutRunnable(loginActivity, frameLayout, layoutParams, textView, offset), 200L);
                break;

            // A mode 1 run posts nothing, so one mode 0 run leads to exactly two placements.
            default:
                // 延迟的第二次定位
                LoginPnsViewDelegate.Companion.positionBelowLoginView(this.frame, this.activity, this.params, this.textView, this.offset);
                break;
        }
    }

}
