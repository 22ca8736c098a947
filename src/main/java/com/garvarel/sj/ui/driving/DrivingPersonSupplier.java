package com.garvarel.sj.ui.driving;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 按 routeId 返回对应方法的执行结果。 */
public final class DrivingPersonSupplier implements Function0<Object> {

    public final int routeId;
    public final DrivingExcavatorHydraulicPersonActivity activity;

    public DrivingPersonSupplier(DrivingExcavatorHydraulicPersonActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each route returns Unit. Routes 0–6 are fixed, and every other value, negatives included,
        // runs onNativeRearVideoClick. Routes 0, 1 and 5–7 all swap the video views, but they are
        // separate routes, so wire by number.
        switch (routeId) {
            case 0: activity.changeViewLocation(); return Unit.INSTANCE;
            case 1: activity.changeViewLocation(); return Unit.INSTANCE;
            case 2: DrivingExcavatorHydraulicPersonActivity.onVolumeClick(activity); return Unit.INSTANCE;
            case 3: DrivingExcavatorHydraulicPersonActivity.onSettingClick(activity); return Unit.INSTANCE;
            case 4: DrivingExcavatorHydraulicPersonActivity.onPowerClick(activity); return Unit.INSTANCE;
            case 5: activity.onRearSurfaceClick(activity); return Unit.INSTANCE;
            case 6: activity.onWebRearVideoClick(activity); return Unit.INSTANCE;
            default: activity.onNativeRearVideoClick(activity); return Unit.INSTANCE;
        }
    }
}
