package com.garvarel.sj.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 only closes, mode 1 cancels, any other mode reports; the dialog is dismissed before
 * either callback runs.
 */
public final class ExitDrivingClickListener implements Function0<kotlin.Unit> {
    public final int mode;
    public final ExitDrivingDialog dialog;

    public ExitDrivingClickListener(ExitDrivingDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        ExitDrivingDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return unit;
            case 1:
                dialog.dismiss();
                dialog.getCancelCallback().invoke();
                return unit;
            default:
                dialog.dismiss();
                dialog.getReportCallback().invoke();
                return unit;
        }
    }
}
