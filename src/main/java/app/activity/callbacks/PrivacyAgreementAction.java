package app.activity.callbacks;

import android.text.TextUtils;

import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.ui.activity.PrivacyAgreementActivity;
import com.garvarel.sj.utils.UserSession;

import session.AppSession;

/**
 * Callback for the privacy agreement screen. Kind 0 accepts the agreement, and every other kind
 * declines. Both paths finish the activity.
 */
public final class PrivacyAgreementAction implements q8.a_2 {
    public final int kind;
    public final PrivacyAgreementActivity activity;

    public PrivacyAgreementAction(PrivacyAgreementActivity privacyAgreementActivity, int i) {
        this.kind = i;
        this.activity = privacyAgreementActivity;
    }

    @Override
    public final Object invoke() {
        f8.t_2 unit = f8.t_2.a;
        PrivacyAgreementActivity privacyAgreementActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = PrivacyAgreementActivity.defaultValue;
                SPUtils.Companion companion = SPUtils.Companion;
                // The accepted flag is written before routing. The route chosen next depends only
                // on whether a token is stored, not on this flag.
                companion.getInstance().putBoolean("privacy_agreement_accepted", Boolean.TRUE);
                privacyAgreementActivity.getClass();
                Object session = UserSession.INSTANCE;
                AppSession.getInstance().getClass();
                // A stored token means the user is already signed in.
                androidx.constraintlayout.motion.widget.a_2.q(!TextUtils.isEmpty(companion.getInstance().getString("token", "")) ? "/app/MainActivity" : "/app/LoginActivity");
                // Finishing after the route call leaves the chosen screen on top instead of this
                // one.
                privacyAgreementActivity.finish();
                return unit;
            default:
                int i2 = PrivacyAgreementActivity.defaultValue;
                privacyAgreementActivity.finish();
                return unit;
        }
    }
}
