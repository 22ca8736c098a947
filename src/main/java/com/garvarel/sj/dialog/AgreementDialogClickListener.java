/*
 * Callback for an agreement dialog's buttons, chosen by mode: mode 0 runs the dialog's click
 * action and then dismisses, and any other mode only dismisses.
 */
package com.garvarel.sj.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AgreementDialogClickListener implements Function0<kotlin.Unit> {
    public final int mode;
    public final AgreementDialog dialog;

    public AgreementDialogClickListener(AgreementDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        AgreementDialog agreementDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // The action runs first and the dialog closes afterwards, so the action runs while
                // the dialog is still showing.
                agreementDialog.click.invoke();
                agreementDialog.dismiss();
                return unit;
            default:
                int i = AgreementDialog.DEFAULT_TYPE;
                agreementDialog.dismiss();
                return unit;
        }
    }
}
