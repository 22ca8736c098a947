package com.garvarel.sj.dialog;

import f8.t_2;

import q8.a_2;

/**
 * Mode 0 only closes, mode 1 cancels, any other mode reports; the dialog is dismissed before
 * either callback runs.
 */
public final class ExitDrivingClickListener implements a_2 {
    public final int mode;
    public final ExitDrivingDialog dialog;

    public ExitDrivingClickListener(ExitDrivingDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override // q8.a_2
    public final Object invoke() {
        t_2 unit = t_2.a;
        ExitDrivingDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = ExitDrivingDialog.NO_VALUE;
                dialog.dismiss();
                return unit;
            case 1:
                int i2 = ExitDrivingDialog.NO_VALUE;
                dialog.dismiss();
                dialog.cancelCallback.invoke();
                return unit;
            default:
                int i3 = ExitDrivingDialog.NO_VALUE;
                dialog.dismiss();
                dialog.reportCallback.invoke();
                return unit;
        }
    }
}
