/*
 * Fills the phone field of the register screen from a loaded bean and then locks the field. Type 0
 * reads a MineInfoBean, and any other type reads a BalanceInfoBean. Both branches trim the phone
 * number, write it into edtPhone of the view model's ActivityRegisterBinding, and call
 * disablePhoneEdit on the activity, which must be a RegisterActivity. Always returns
 * Unit.INSTANCE.
 */
package com.garvarel.app.model;

import android.app.Activity;

import com.garvarel.sj.bean.BalanceInfoBean;
import com.garvarel.sj.bean.MineInfoBean;
import com.garvarel.sj.databinding.ActivityRegisterBinding;
import com.garvarel.sj.ui.activity.RegisterActivity;

public final class RegisterPhoneFiller implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int type;
    public final RegisterViewModel viewModel;
    public final Activity activity;

    public RegisterPhoneFiller(RegisterViewModel registerViewModel, Activity activity, int i) {
        this.type = i;
        this.viewModel = registerViewModel;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = kotlin.Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                MineInfoBean mineInfoBean = (MineInfoBean) obj;
                String phoneNumber;
                String str;
                // A phone of " 123 " is written as "123"; a null bean or null phone leaves str
                // null, which becomes an empty field.
                if (mineInfoBean != null && (phoneNumber = mineInfoBean.getPhone_number()) != null) {
                    str = kotlin.text.StringsKt.trim(phoneNumber).toString();
                } else {
                    str = null;
                }
                ((ActivityRegisterBinding) this.viewModel.getBinding()).edtPhone.setText(str == null ? "" : str);
                ((RegisterActivity) this.activity).disablePhoneEdit();
                return obj2;
            }
            default: {
                BalanceInfoBean balanceInfoBean = (BalanceInfoBean) obj;
                String phoneNumber;
                String str;
                // The same trimming and empty-string fallback as the MineInfoBean branch apply to
                // the balance bean.
                if (balanceInfoBean != null && (phoneNumber = balanceInfoBean.getPhone_number()) != null) {
                    str = kotlin.text.StringsKt.trim(phoneNumber).toString();
                } else {
                    str = null;
                }
                ((ActivityRegisterBinding) this.viewModel.getBinding()).edtPhone.setText(str == null ? "" : str);
                ((RegisterActivity) this.activity).disablePhoneEdit();
                return obj2;
            }
        }
    }
}
