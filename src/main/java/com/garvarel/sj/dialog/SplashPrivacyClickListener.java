/*
 * Callback for a privacy dialog's two buttons: mode 0 means disagree and any other mode means
 * agree. The dialog is dismissed before the chosen callback runs, so the callback always runs with
 * the dialog already closed.
 */
package com.garvarel.sj.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SplashPrivacyClickListener implements Function0<kotlin.Unit> {
    public final int mode;
    public final SplashPrivacyDialog dialog;

    public SplashPrivacyClickListener(SplashPrivacyDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        SplashPrivacyDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                dialog.disagreeCallback.invoke();
                return unit;
            default:
                dialog.dismiss();
                dialog.agreeCallback.invoke();
                return unit;
        }
    }
}
