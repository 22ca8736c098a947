package com.garvarel.sj.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * The exit dialog's buttons: mode 0 (cancel) only closes, mode 1 reports a fault, any other mode
 * (exit) exits; the dialog is dismissed before either callback runs.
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
                dialog.getReportCallback().invoke();
                return unit;
            default:
                dialog.dismiss();
                dialog.getExitCallback().invoke();
                return unit;
        }
    }
}
