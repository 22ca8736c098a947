package com.garvarel.sj.ui.driving;

/**
 * kind 0 opens the report dialog and any other kind builds it. The handler's result is returned.
 */
public final class ExcavatorSupplierDispatcher implements q8.a_2 {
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
                return DrivingExcavatorHydraulicActivity.openReportDialog(this.activity);
            default:
                return DrivingExcavatorHydraulicActivity.buildReportDialog(this.activity);
        }
    }
}
