/*
 * Routed activity whose data step posts one deferred task to its root view, guarded by a flag on
 * its view model.
 */
package com.garvarel.sj.ui.activity;

import androidx.constraintlayout.helper.widget.a_2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvarel.app.base.BaseActivity;
import com.garvarel.sj.databinding.ActivityPrivacyAgreementBinding;
import com.garvarel.app.model.PrivacyAgreementViewModel;

@Route(path = "/app/PrivacyAgreementActivity")
public final class PrivacyAgreementActivity extends BaseActivity<PrivacyAgreementViewModel, ActivityPrivacyAgreementBinding> {

    @Override
    public void initData() {

        // The flag is set before posting, so the task is queued at most once while this view model
        // lives, even if initData runs again.
        if (!getViewModel().agreed) {
            getViewModel().agreed = true;
            getBinding().getRoot().post(new a_2(23, this));
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initClick() {
    }
}
