/*
 * Dispatches the login page's click actions by mode, reading inputs from the activity's binding
 * and state fields. Modes 1 to 3 only tick the agreement checkbox. The dialogs opened by modes 6
 * and 7 and by the login button get new LoginAction instances in those modes as callbacks, so
 * confirming a dialog ticks the box. Mode 4 requests a code unless codeCountdownRunning, which
 * VerificationCountDownTimer keeps true, is set. The login button checks the phone, the second
 * input and the checkbox in that order, then calls loginByPhone with argument slots and a type
 * string chosen by loginMode and passwordMode.
 */
package app.activity.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;
import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.dialog.AgreementCheckboxPromptDialog;
import com.garvarel.sj.dialog.AgreementDialog;
import com.garvarel.app.model.LoginVerifyRequest;
import com.garvarel.app.model.LoginViewModel;
import com.garvarel.sj.ui.activity.LoginActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.LinkedHashMap;

/**
 * {@link LoginActivity} 的 {@link ActionCallback}。
 *
 * <ul>
 *   <li>模式 0：{@link LoginActivity#dismissLoginPage()}。</li>
 *   <li>模式 1–3：勾选协议复选框。</li>
 *   <li>模式 4：获取验证码。</li>
 *   <li>模式 5：通过 {@link PhoneNumberAuthHelper} 发起一键登录取号。</li>
 *   <li>模式 6、7：弹出协议对话框。</li>
 *   <li>其它：登录按钮。</li>
 * </ul>
 */
public final class LoginAction implements Function0<kotlin.Unit> {

    /**
     * Picks the branch in invoke(); 0 to 7 have their own cases, and every other value falls
     * through to the login button.
     */
    public final int mode;

    public final LoginActivity activity;

    public LoginAction(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                activity.dismissLoginPage();
                return unit;
            // Cases 1, 2 and 3 behave the same: mode 1 is the callback of the type-1 dialog, mode
            // 2 of the type-4 dialog, and mode 3 of the checkbox prompt.
            case 1:
                // 勾选协议复选框
                activity.getBinding().cb.setChecked(true);
                return unit;
            case 2:
                // 勾选协议复选框
                activity.getBinding().cb.setChecked(true);
                return unit;
            case 3:
                // 勾选协议复选框
                activity.getBinding().cb.setChecked(true);
                return unit;
            case 4:
                // 登录页：获取验证码，倒计时中不再重复请求
                String verifyPhone = String.valueOf(activity.getBinding().edtPhone.getText());
                if (verifyPhone.length() == 0) {
                    ToastUtil.INSTANCE.show(R.string.sj_login_toast_input_phone);
                    return unit;
                }
                // This runs after the empty-phone toast, so a blank number is still reported
                // during the countdown.
                if (activity.codeCountdownRunning) {
                    return unit;
                }

                LoginViewModel verifyViewModel = activity.getViewModel();
                LinkedHashMap verifyParams = new LinkedHashMap();
                verifyParams.put("phone", verifyPhone);
                // The response comes back through the view model's loginEvent rather than as a
                // return value.
                BaseViewModel.launchRequest(verifyViewModel, new LoginVerifyRequest(verifyViewModel, verifyParams, null),
                        verifyViewModel.loginEvent, false, true, true, null);
                return unit;
            case 5:
                // 一键登录：设置授权页配置后取号，超时 5000ms
                PhoneNumberAuthHelper helper = activity.authHelper;
                // Without a helper on the activity, the click does nothing and shows no message.
                if (helper != null) {
                    // The auth UI config is rebuilt from the activity and applied on every click,
                    // before getLoginToken is called.
                    helper.setAuthUIConfig(activity.buildAuthUIConfig());
                    helper.getLoginToken(activity, 5000);
                }
                return unit;
            case 6:
                // 协议对话框（类型 4），回调中勾选协议复选框
                activity.getMContext();
                PopupInfo forgetPasswordPopupInfo = new PopupInfo();
                forgetPasswordPopupInfo.c = false;
                BasePopupView forgetPasswordDlg = new AgreementDialog(activity.getMContext(), LifecycleOwnerKt.getLifecycleScope(activity), 4, new LoginAction(activity, 2));
                forgetPasswordDlg.popupInfo = forgetPasswordPopupInfo;
                forgetPasswordDlg.show();
                return unit;

            case 7:
                // 协议对话框（类型 1），回调中勾选协议复选框
                activity.getMContext();
                PopupInfo noAccountPopupInfo = new PopupInfo();
                noAccountPopupInfo.c = false;
                BasePopupView noAccountDlg = new AgreementDialog(activity.getMContext(), LifecycleOwnerKt.getLifecycleScope(activity), 1, new LoginAction(activity, 1));
                noAccountDlg.popupInfo = noAccountPopupInfo;
                noAccountDlg.show();
                return unit;

            default:
                // 登录按钮：校验输入与协议勾选后发起登录
                String phone = String.valueOf(activity.getBinding().edtPhone.getText());
                if (phone.length() == 0) {
                    ToastUtil.INSTANCE.show(R.string.sj_login_toast_input_phone);
                    return unit;
                }
                String password = String.valueOf(activity.getBinding().edtPassword.getText());
                // The prompt follows passwordMode, matching the slot the input fills below:
                // password when true, verify code when false.
                if (password.length() == 0) {
                    if (activity.passwordMode) {
                        ToastUtil.INSTANCE.show(R.string.sj_login_toast_input_password);
                    } else {
                        ToastUtil.INSTANCE.show(R.string.sj_login_toast_input_verify);
                    }
                    return unit;
                }

                // With the box unticked, the prompt dialog is shown instead of logging in; its
                // callback is LoginAction mode 3, which only ticks the box, so login runs only
                // when the button is pressed again.
                if (!activity.getBinding().cb.isChecked()) {
                    PopupInfo agreementPopupInfo = new PopupInfo();
                    BasePopupView agreementDlg = new AgreementCheckboxPromptDialog(
                            activity, LifecycleOwnerKt.getLifecycleScope(activity),
                            new LoginAction(activity, 3),
                            new coil.f_2(15)
                    );
                    agreementDlg.popupInfo = agreementPopupInfo;
                    agreementDlg.show();
                    return unit;
                }

                // 登录模式分支：
                // 1) loginMode 为 true：按 passwordMode 决定输入放在密码位还是验证码位，类型 "1"
                // 2) loginMode 为 false：类型 "2"
                if (activity.loginMode) {
                    // Example: loginMode true, passwordMode false and input 123456 calls
                    // loginByPhone(phone, "", "123456", "1"); with passwordMode true the call is
                    // loginByPhone(phone, "123456", "", "1").
                    if (activity.passwordMode) {
                        activity.getViewModel().loginByPhone(
                                phone,
                                password,
                                "",
                                "1"
                        );
                    } else {
                        activity.getViewModel().loginByPhone(
                                phone,
                                "",
                                password,
                                "1"
                        );
                    }
                } else {
                    // With loginMode false, the input always goes in the second argument, whatever
                    // passwordMode is.
                    activity.getViewModel().loginByPhone(
                            phone,
                            password,
                            "",
                            "2"
                    );
                }

                return unit;
        }
    }

}
