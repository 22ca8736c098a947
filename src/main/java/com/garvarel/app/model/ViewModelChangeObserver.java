/*
 * Runs a follow-up call on the stored view model when the observed value changes. The type decides
 * which class the view model is cast to: 0 BillingConfirmViewModel, 1 ChangePhoneViewModel, and
 * any other value SettingViewModel.
 */
package com.garvarel.app.model;

import androidx.lifecycle.Observer;

import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.R;
import com.garvarel.sj.utils.UserSession;



public final class ViewModelChangeObserver implements Observer {
    public final int type;
    public final BaseViewModel viewModel;

    public ViewModelChangeObserver(BaseViewModel baseViewModel, int i) {
        this.type = i;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((BillingConfirmViewModel) this.viewModel).submitPayment();
                return;
            case 1:
                ToastUtil.INSTANCE.show(R.string.the_modification_was_successful);
                // The uid goes into the first argument when isSuUserType("1") holds and into the
                // second otherwise, with "" in the unused slot.
                boolean matches = UserSession.isSuUserType("1");
                ChangePhoneViewModel changePhoneViewModel = (ChangePhoneViewModel) this.viewModel;
                if (matches) {
                    UserSession.getInstance().getClass();
                    changePhoneViewModel.requestChangePhone(UserSession.getUid(), "");
                    return;
                }
                UserSession.getInstance().getClass();
                changePhoneViewModel.requestChangePhone("", UserSession.getUid());
                return;
            default:
                SettingViewModel settingViewModel = (SettingViewModel) this.viewModel;
                String str = settingViewModel.uid;
                // uid is cleared before the check, so each value is used once. With uid "42",
                // updatePassword(2, "42") runs, and a later change finds null and does nothing.
                settingViewModel.uid = null;
                if (str != null && str.length() != 0) {
                    settingViewModel.updatePassword(2, str);
                    return;
                }
                return;
        }
    }
}
