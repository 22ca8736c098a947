/*
 * Actions for the registration screen, run as Kotlin no-argument functions and chosen by kind.
 * Kind 0 closes the screen, 1 requests a verification code, 2 and 3 open agreement dialogs, and 4
 * validates the form and submits it. Kinds 5, 6 and any other value tick the agreement checkbox.
 * Those checkbox kinds are the callbacks handed to the dialogs opened by kinds 2 and 3 and by the
 * checkbox prompt. Every request goes through the view model's launchRequest.
 */
package app.activity.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.R;
import com.garvarel.sj.databinding.ActivityRegisterBinding;
import com.garvarel.sj.dialog.AgreementCheckboxPromptDialog;
import com.garvarel.sj.dialog.AgreementDialog;
import com.garvarel.app.model.RegisterParamsContinuation;
import com.garvarel.app.model.RegisterQueryCall;
import com.garvarel.app.model.RegisterParamsCall;
import com.garvarel.app.model.RegisterViewModel;
import com.garvarel.app.model.RegisterSubmitContinuation;
import com.garvarel.sj.ui.activity.RegisterActivity;
import com.garvarel.sj.utils.UserSession;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;



import java.util.LinkedHashMap;

public final class RegisterAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Picks the branch in invoke; the instances created inside invoke for dialogs use kinds 5, 6
     * and 7.
     */
    public final int kind;
    public final RegisterActivity activity;

    public RegisterAction(RegisterActivity registerActivity, int i) {
        this.kind = i;
        this.activity = registerActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        RegisterActivity registerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                registerActivity.finish();
                return unit;
            }
            case 1: {
                // String.valueOf turns a null Editable into "null", which is four characters long,
                // so only a field that exists and is empty fails the check. The text is not
                // trimmed, so a field holding only spaces passes.
                String phone = String.valueOf(((ActivityRegisterBinding) registerActivity.getBinding()).edtPhone.getText());
                if (phone.length() == 0) {
                    ToastUtil.INSTANCE.show(R.string.please_enter_your_mobile_phone_number);
                } else if (!registerActivity.agreePrivacy) {
                    RegisterViewModel viewModel = registerActivity.getViewModel();
                    viewModel.getClass();
                    LinkedHashMap map = new LinkedHashMap();
                    map.put("phone", phone);
                    // The phone is the only request field, and the result arrives on
                    // sendCodeEvent.
                    BaseViewModel.launchRequest(viewModel, new RegisterSubmitContinuation(viewModel, map, null), viewModel.sendCodeEvent, false, true, true, null);
                }
                return unit;
            }
            case 2: {
                registerActivity.getMContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.c = Boolean.FALSE;
                // The dialog gets the activity's lifecycle scope and a kind-5 RegisterAction,
                // which ticks the checkbox when the dialog calls it.
                BasePopupView view = new AgreementDialog(registerActivity.getMContext(), LifecycleOwnerKt.getLifecycleScope(registerActivity), 4,
                        new RegisterAction(registerActivity, 5));
                view.popupInfo = popupInfo;
                view.show();
                return unit;
            }
            case 3: {
                registerActivity.getMContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.c = Boolean.FALSE;
                // Same as kind 2, but with argument 1 and a kind-6 callback that also ticks the
                // checkbox.
                BasePopupView view = new AgreementDialog(registerActivity.getMContext(), LifecycleOwnerKt.getLifecycleScope(registerActivity), 1,
                        new RegisterAction(registerActivity, 6));
                view.popupInfo = popupInfo;
                view.show();
                return unit;
            }
            case 4: {
                // The fields are checked in the order phone, code, password, confirmation. The
                // first empty one shows its own toast and stops the submit.
                String phone = String.valueOf(((ActivityRegisterBinding) registerActivity.getBinding()).edtPhone.getText());
                if (phone.length() == 0) {
                    ToastUtil.INSTANCE.show(R.string.please_enter_your_mobile_phone_number);
                } else {
                    String code = String.valueOf(((ActivityRegisterBinding) registerActivity.getBinding()).edtVerifyCode.getText());
                    if (code.length() == 0) {
                        ToastUtil.INSTANCE.show(R.string.please_enter_the_verification_code);
                    } else {
                        String password = String.valueOf(((ActivityRegisterBinding) registerActivity.getBinding()).edtPassword.getText());
                        if (password.length() == 0) {
                            ToastUtil.INSTANCE.show(R.string.please_enter_your_password);
                        } else {
                            String passwordConfirm = String.valueOf(((ActivityRegisterBinding) registerActivity.getBinding()).edtPasswordConfirm
                                    .getText());
                            if (passwordConfirm.length() == 0) {
                                ToastUtil.INSTANCE.show(R.string.please_enter_your_password_again);
                            } else if (!password.equals(passwordConfirm)) {
                                ToastUtil.INSTANCE.show(R.string.two_passwords_are_not_the_same);
                            } else {
                                Integer registerType = registerActivity.mode;
                                // A null mode, or any mode other than 0, takes the register
                                // requests below. Mode 0 takes the checkbox-gated request further
                                // down.
                                if (registerType == null || registerType.intValue() != 0) {
                                    RegisterViewModel viewModel = registerActivity.getViewModel();
                                    viewModel.getClass();
                                    LinkedHashMap map = new LinkedHashMap();
                                    map.put("phone", phone);
                                    map.put("code", code);
                                    map.put("password", password);
                                    // When the user type is neither "1" nor "", the uid goes under
                                    // agent_id with RegisterQueryCall. Otherwise it goes under uid
                                    // with RegisterParamsCall. Both report to registerEvent.
                                    if (!UserSession.isSuUserType("1")
                                            && !UserSession.isSuUserType("")) {
                                        UserSession.getInstance().getClass();
                                        map.put("agent_id", UserSession.getUid());
                                        BaseViewModel.launchRequest(viewModel, new RegisterQueryCall(viewModel, map, null), viewModel.registerEvent,
                                                false, true, true, null);
                                    } else {
                                        UserSession.getInstance().getClass();
                                        map.put("uid", UserSession.getUid());
                                        BaseViewModel.launchRequest(viewModel, new RegisterParamsCall(viewModel, map, null), viewModel.registerEvent,
                                                false, true, true, null);
                                    }
                                } else if (((ActivityRegisterBinding) registerActivity.getBinding()).cb.isChecked()) {
                                    // For type 0 the code is sent under "noteVerify", not "code",
                                    // and its result goes to loginEvent (ResultHandler 13).
                                    LinkedHashMap map = new LinkedHashMap();
                                    // The body holds phone, password and the code under
                                    // noteVerify, with no uid.
                                    map.put("phone", phone);
                                    map.put("password", password);
                                    map.put("noteVerify", code);
                                    RegisterViewModel viewModel = registerActivity.getViewModel();
                                    viewModel.getClass();
                                    BaseViewModel.launchRequest(viewModel, new RegisterParamsContinuation(viewModel, map, null), viewModel.loginEvent, false,
                                            true, true, null);
                                } else {
                                    // With the checkbox unticked, a prompt dialog is shown. Its
                                    // kind-7 callback only ticks the checkbox and does not
                                    // resubmit, so the user must tap submit again.
                                    PopupInfo popupInfo = new PopupInfo();
                                    BasePopupView view = new AgreementCheckboxPromptDialog(registerActivity,
                                            LifecycleOwnerKt.getLifecycleScope(registerActivity), new RegisterAction(registerActivity, 7), new coil.f_2(21));
                                    view.popupInfo = popupInfo;
                                    view.show();
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            // Kinds 5 and 6 and the default do the same thing: they tick the agreement checkbox
            // when a dialog calls them back.
            case 5: {
                ((ActivityRegisterBinding) registerActivity.getBinding()).cb.setChecked(true);
                return unit;
            }
            case 6: {
                ((ActivityRegisterBinding) registerActivity.getBinding()).cb.setChecked(true);
                return unit;
            }
            default: {
                ((ActivityRegisterBinding) registerActivity.getBinding()).cb.setChecked(true);
                return unit;
            }
        }
    }
}
