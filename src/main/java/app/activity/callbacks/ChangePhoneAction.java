/*
 * Handles the change-phone page's buttons, picked by mode: 0 closes the activity, 1 requests a
 * code for the trimmed new number, and any other value submits the user id, code and new number.
 * Both requests go through BaseViewModel.launchRequest with a coroutine object built from the view
 * model and a parameter map, and their results arrive on the view model's verify or update event
 * instead of being returned. The codeSent flag, which VerificationCountDownTimer keeps true during
 * its countdown, blocks repeat code requests.
 */
package app.activity.callbacks;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.app.base.BaseViewModel;
import com.garvarel.app.model.ChangePhoneParamsContinuation;
import com.garvarel.app.model.ChangePhoneSubmitCoroutine;
import com.garvarel.app.model.ChangePhoneViewModel;
import com.garvarel.sj.ui.activity.ChangePhoneActivity;
import com.garvarel.sj.utils.UserSession;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

/**
 * {@link ChangePhoneActivity} 的 {@link ActionCallback}。
 *
 * <p>模式 0 关闭页面；模式 1 为新手机号请求验证码；其它模式提交新手机号与验证码。
 */
public final class ChangePhoneAction implements Function0<kotlin.Unit> {

    public final int mode;

    public final ChangePhoneActivity activity;

    public ChangePhoneAction(ChangePhoneActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // 返回：关闭更换手机号页
                activity.finish();
                return unit;
            case 1:
                // 验证码：倒计时中不再重复请求；验证码发往新手机号
                String verifyPhone = StringsKt.trim(String.valueOf(activity.getBinding().edtPhone.getText())).toString();
                if (verifyPhone.length() == 0) {
                    ToastUtil.INSTANCE.show(R.string.sj_login_toast_input_phone);
                    return unit;
                }
                // The empty check comes first, so a blank number still gets its toast while the
                // countdown is running.
                if (activity.codeSent) {
                    return unit;
                }

                ChangePhoneViewModel verifyViewModel = activity.getViewModel();
                LinkedHashMap verifyParams = new LinkedHashMap();
                verifyParams.put("phone", verifyPhone);
                // The code is sent to the number typed in this page's phone field, and the
                // response is delivered through getVerifyEvent().
                BaseViewModel.launchRequest(verifyViewModel, new ChangePhoneSubmitCoroutine(verifyViewModel, verifyParams, null),
                        verifyViewModel.getVerifyEvent(), false, true, true, null);
                return unit;
            default:
                // 提交：读输入 → 组装 uid/验证码/新手机号 → 发起更换请求
                String newPhone = StringsKt.trim(String.valueOf(activity.getBinding().edtPhone.getText())).toString();
                if (newPhone.length() == 0) {
                    ToastUtil.INSTANCE.show(R.string.sj_login_toast_input_phone);
                    return unit;
                }

                // Unlike the phone number, the code is not trimmed, so spaces count as input and
                // are sent as typed.
                String code = String.valueOf(activity.getBinding().edtVerifyCode.getText());
                if (code.length() == 0) {
                    ToastUtil.INSTANCE.show(R.string.sj_login_toast_input_verify);
                    return unit;
                }

                ChangePhoneViewModel submitViewModel = activity.getViewModel();
                LinkedHashMap submitParams = new LinkedHashMap();
                UserSession.getInstance();
                // LinkedHashMap keeps the keys uid, code and new_phone_number in the order they
                // are put.
                submitParams.put("uid", UserSession.getUid());
                submitParams.put("code", code);
                submitParams.put("new_phone_number", newPhone);
                // The outcome is posted to getUpdateEvent(); this method returns Unit right after
                // launching the request.
                BaseViewModel.launchRequest(submitViewModel, new ChangePhoneParamsContinuation(submitViewModel, submitParams, null),
                        submitViewModel.getUpdateEvent(), false, true, true, null);
                return unit;
        }
    }
}
