/*
 * Runs a 60-second verification-code countdown for one of three activities, picked by mode, by
 * casting the stored BaseActivity to that page's type. On every tick the page's flag is set again,
 * so it stays true until onFinish clears it. On the change-phone and login pages this flag is
 * codeSent or codeCountdownRunning, which their click handlers check to block repeat code
 * requests. Callers must pass an activity that matches the mode, or the casts throw
 * ClassCastException.
 */
package app.activity.callbacks;

import android.os.CountDownTimer;

import com.garvarel.sj.R;
import com.garvarel.app.base.BaseActivity;
import com.garvarel.sj.ui.activity.ChangePhoneActivity;
import com.garvarel.sj.ui.activity.LoginActivity;
import com.garvarel.sj.ui.activity.RegisterActivity;

/**
 * 验证码按钮 60s 倒计时的统一实现。
 * <p>
 * 每秒回调时置位对应页面的标志，并在按钮上显示「剩余秒 + 资源文案」（{@code R.string.devices_verification}）；
 * 结束时复位标志，并把按钮文案恢复为 {@code R.string.common_get_verification_code}。
 * <p>
 * 模式 0：更换手机号页；模式 1：登录页；其它：注册页。
 */
public final class VerificationCountDownTimer extends CountDownTimer {
    /**
     * Any value other than 0 or 1 is treated as the register page, so the activity must then be a
     * RegisterActivity.
     */
    public final int mode;

    public final BaseActivity activity;

    public VerificationCountDownTimer(BaseActivity activity, int mode) {
        // 60秒倒计时，每秒回调一次，同于三个活动的验证码按钮倒计时。
        super(60_000, 1_000);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                ChangePhoneActivity changePhoneActivity = (ChangePhoneActivity) this.activity;
                // codeSent=true 期间不再重复请求验证码
                changePhoneActivity.codeSent = true;
                // Integer division truncates the seconds: 59,400 ms left shows 59, and 999 ms
                // shows 0.
                String timerValue = String.format(String.valueOf(millisUntilFinished / 1000), new Object[0]);
                changePhoneActivity.getBinding().btnVerification.setText(timerValue + changePhoneActivity.getString(R.string.devices_verification));
                break;
            case 1:
                // 登录页验证码按钮
                LoginActivity loginActivity = (LoginActivity) this.activity;
                loginActivity.codeCountdownRunning = true;
                String timerValue2 = String.format(String.valueOf(millisUntilFinished / 1000), new Object[0]);
                loginActivity.getBinding().btnVerification.setText(timerValue2 + loginActivity.getString(R.string.devices_verification));
                break;
            default:
                // 注册页验证码按钮：同样更新剩余秒数
                RegisterActivity registerActivity = (RegisterActivity) this.activity;
                // On the register page the flag set during the countdown is agreePrivacy, which is
                // true on every tick as on the other two pages.
                registerActivity.agreePrivacy = true;
                String timerValue3 = String.format(String.valueOf(millisUntilFinished / 1000), new Object[0]);
                registerActivity.getBinding().btnVerification.setText(timerValue3 + registerActivity.getString(R.string.devices_verification));
                break;
        }
    }

    @Override
    public void onFinish() {
        switch (this.mode) {
            case 0:
                ChangePhoneActivity changePhoneActivity = (ChangePhoneActivity) this.activity;
                // Clearing codeSent lets the next code-button click send a request again.
                changePhoneActivity.codeSent = false;
                changePhoneActivity.getBinding().btnVerification.setText(changePhoneActivity.getString(R.string.common_get_verification_code));
                break;
            case 1:
                LoginActivity loginActivity = (LoginActivity) this.activity;
                // With codeCountdownRunning false, LoginAction mode 4 can request a code again.
                loginActivity.codeCountdownRunning = false;
                loginActivity.getBinding().btnVerification.setText(loginActivity.getString(R.string.common_get_verification_code));
                break;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.activity;
                // Resets the register page's flag, the same as on the other two pages.
                registerActivity.agreePrivacy = false;
                registerActivity.getBinding().btnVerification.setText(registerActivity.getString(R.string.common_get_verification_code));
                break;
        }
    }

}
