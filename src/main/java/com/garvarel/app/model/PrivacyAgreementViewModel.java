/*
 * View model for the privacy agreement binding, with an agreed flag starting false.
 */
package com.garvarel.app.model;

import com.garvarel.app.base.BaseViewModel;
import com.garvarel.sj.databinding.ActivityPrivacyAgreementBinding;

public final class PrivacyAgreementViewModel extends BaseViewModel<ActivityPrivacyAgreementBinding> {
    public boolean agreed;
}
