/*
 * Action for the privacy-agreement screen, run as a Kotlin no-argument function and chosen by
 * kind. Kind 0 stores acceptance in shared preferences, then routes to the main screen or the
 * login screen depending on whether a token is stored, then finishes the activity. Any other kind
 * only finishes the activity.
 */
package app.activity.callbacks;

import com.alibaba.android.arouter.launcher.ARouter;

import android.text.TextUtils;

import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.ui.activity.PrivacyAgreementActivity;
import com.garvarel.sj.utils.UserSession;



public final class PrivacyAgreementAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final PrivacyAgreementActivity activity;

    public PrivacyAgreementAction(PrivacyAgreementActivity privacyAgreementActivity, int i) {
        this.kind = i;
        this.activity = privacyAgreementActivity;
    }

    @Override
    public final kotlin.Unit invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PrivacyAgreementActivity privacyAgreementActivity = this.activity;
        switch (this.kind) {
            case 0:
                SPUtils.Companion companion = SPUtils.Companion;
                // The acceptance flag is written before leaving the screen, so it is already
                // stored when the next screen starts.
                companion.getInstance().putBoolean("privacy_agreement_accepted", Boolean.TRUE);
                privacyAgreementActivity.getClass();
                UserSession.getInstance().getClass();
                // A stored token means the user is already signed in.
                ARouter.getInstance().build(!TextUtils.isEmpty(companion.getInstance().getString("token", "")) ? "/app/MainActivity" : "/app/LoginActivity").navigation();
                // Finishing after navigation takes the agreement screen off the back stack, so
                // Back does not return to it.
                privacyAgreementActivity.finish();
                return unit;
            default:
                privacyAgreementActivity.finish();
                return unit;
        }
    }
}
