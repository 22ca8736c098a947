package com.garvarel.sj.dialog;

import f8.t_2;

import q8.a_2;

/**
 * Mode 0 disagrees, any other mode agrees; the dialog is dismissed before either callback runs.
 */
public final class SplashPrivacyClickListener implements a_2 {
    public final int mode;
    public final SplashPrivacyDialog dialog;

    public SplashPrivacyClickListener(SplashPrivacyDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override // q8.a_2
    public final Object invoke() {
        t_2 unit = t_2.a;
        SplashPrivacyDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = SplashPrivacyDialog.NO_VALUE;
                dialog.dismiss();
                dialog.disagreeCallback.invoke();
                return unit;
            default:
                int i2 = SplashPrivacyDialog.NO_VALUE;
                dialog.dismiss();
                dialog.agreeCallback.invoke();
                return unit;
        }
    }
}
