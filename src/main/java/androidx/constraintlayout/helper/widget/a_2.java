package androidx.constraintlayout.helper.widget;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.sj.dialog.SplashPrivacyDialog;
import com.garvarel.sj.ui.activity.PrivacyAgreementActivity;
import com.garvarel.sj.ui.activity.SplashActivity;
import com.lxj.xpopup.core.PopupInfo;

import app.activity.callbacks.PrivacyAgreementAction;

/**
 * The start's delayed steps, one Runnable with a case per step.
 * 24: the splash routes to the privacy agreement until it was accepted, then to the main page
 * with a stored token or to login without one, and finishes (its splash screen stays up until
 * then). 23: the privacy agreement screen shows its dialog; agreeing and declining are
 * PrivacyAgreementAction 0 and 1.
 */
public final class a_2 implements Runnable {
    private final int kind;
    private final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24: {
                SplashActivity activity = (SplashActivity) target;
                SPUtils sp = SPUtils.Companion.getInstance();
                String path;
                if (!sp.getBoolean("privacy_agreement_accepted", false)) {
                    path = "/app/PrivacyAgreementActivity";
                } else if (!TextUtils.isEmpty(sp.getString("token", ""))) {
                    path = "/app/MainActivity";
                } else {
                    path = "/app/LoginActivity";
                }
                ARouter.getInstance().build(path).navigation();
                activity.finish();
                break;
            }
            case 23: {
                PrivacyAgreementActivity activity = (PrivacyAgreementActivity) target;
                SplashPrivacyDialog dialog = new SplashPrivacyDialog(activity,
                        LifecycleOwnerKt.getLifecycleScope(activity),
                        new PrivacyAgreementAction(activity, 0),
                        new PrivacyAgreementAction(activity, 1));
                PopupInfo info = new PopupInfo();
                info.a = false;
                info.b = false;
                dialog.popupInfo = info;
                dialog.show();
                break;
            }
            default:
                break;
        }
    }
}
