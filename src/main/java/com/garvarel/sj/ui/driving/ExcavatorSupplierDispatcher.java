package com.garvarel.sj.ui.driving;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The exit dialog's two actions: kind 0 opens the fault report dialog (input only) and any other
 * kind exits the driving page. Both return Unit.
 */
public final class ExcavatorSupplierDispatcher implements Function0<Object> {
    public final int kind;
    public final DrivingExcavatorHydraulicActivity activity;

    public ExcavatorSupplierDispatcher(DrivingExcavatorHydraulicActivity drivingExcavatorHydraulicActivity, int kind) {
        this.kind = kind;
        this.activity = drivingExcavatorHydraulicActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.activity.showShareReportFaultDialog(true);
                return Unit.INSTANCE;
            default:
                this.activity.exitDrivingPage();
                return Unit.INSTANCE;
        }
    }
}
