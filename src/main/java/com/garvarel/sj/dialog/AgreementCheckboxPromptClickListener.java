/*
 * Kotlin no-argument callback for the two buttons of an agreement checkbox prompt. The mode given
 * at construction picks confirm or cancel, and either way the dialog is dismissed before its
 * matching callback runs, so the callback sees an already closed dialog.
 */
package com.garvarel.sj.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AgreementCheckboxPromptClickListener implements Function0<kotlin.Unit> {
    public final int mode;
    public final AgreementCheckboxPromptDialog dialog;

    public AgreementCheckboxPromptClickListener(AgreementCheckboxPromptDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        AgreementCheckboxPromptDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = AgreementCheckboxPromptDialog.DEFAULT_TYPE;
                dialog.dismiss();
                dialog.confirmCallback.invoke();
                return unit;
            // Any mode other than 0 counts as cancel.
            default:
                int i2 = AgreementCheckboxPromptDialog.DEFAULT_TYPE;
                dialog.dismiss();
                dialog.cancelCallback.invoke();
                return unit;
        }
    }
}
