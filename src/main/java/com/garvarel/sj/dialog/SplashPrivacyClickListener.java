package com.garvarel.sj.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 disagrees, any other mode agrees; the dialog is dismissed before either callback runs.
 */
public final class SplashPrivacyClickListener implements Function0 {
    public final int mode;
    public final SplashPrivacyDialog dialog;

    public SplashPrivacyClickListener(SplashPrivacyDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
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
