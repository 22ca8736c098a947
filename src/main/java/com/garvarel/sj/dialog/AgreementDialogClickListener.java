package com.garvarel.sj.dialog;

import f8.t_2;

import q8.a_2;

/**
 * Mode 0 fires the click callback; any other mode only closes the dialog.
 */
public final class AgreementDialogClickListener implements a_2 {
    public final int mode;
    public final AgreementDialog dialog;

    public AgreementDialogClickListener(AgreementDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override // q8.a_2
    public final Object invoke() {
        t_2 unit = t_2.a;
        AgreementDialog agreementDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // Here the callback runs before dismiss, unlike the close path.
                agreementDialog.clickCallback.invoke();
                agreementDialog.dismiss();
                return unit;
            default:
                int i = AgreementDialog.DEFAULT_TYPE;
                agreementDialog.dismiss();
                return unit;
        }
    }
}
