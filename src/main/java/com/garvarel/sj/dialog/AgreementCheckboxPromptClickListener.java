package com.garvarel.sj.dialog;

import f8.t_2;

import q8.a_2;

/**
 * Runs one of the dialog's two buttons; mode 0 confirms, any other mode cancels.
 */
public final class AgreementCheckboxPromptClickListener implements a_2 {
    public final int mode;
    public final AgreementCheckboxPromptDialog dialog;

    public AgreementCheckboxPromptClickListener(AgreementCheckboxPromptDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override // q8.a_2
    public final Object invoke() {
        t_2 unit = t_2.a;
        AgreementCheckboxPromptDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = AgreementCheckboxPromptDialog.DEFAULT_TYPE;
                // Dismisses before the callback, so the callback runs with the dialog already
                // closed.
                dialog.dismiss();
                dialog.confirmCallback.invoke();
                return unit;
            default:
                int i2 = AgreementCheckboxPromptDialog.DEFAULT_TYPE;
                dialog.dismiss();
                dialog.cancelCallback.invoke();
                return unit;
        }
    }
}
