/*
 * Turns one activity handler into a Kotlin one-argument function. The kind chosen at construction
 * decides which DrivingExcavatorHydraulicActivity handler receives the argument: onlooker data,
 * bind change, repair result, start error, network dialog or IP config.
 */
package com.garvarel.sj.ui.driving;

import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExcavatorCallbackDispatcher implements Function1<Object, Object> {
    /**
     * Set once in the constructor, so each instance always calls the same handler.
     */
    public final int kind;
    public final DrivingExcavatorHydraulicActivity activity;

    /**
     * The activity comes first and the kind second.
     */
    public ExcavatorCallbackDispatcher(DrivingExcavatorHydraulicActivity drivingExcavatorHydraulicActivity, int kind) {
        this.kind = kind;
        this.activity = drivingExcavatorHydraulicActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 map to fixed handlers and any other kind handles the IP config. An argument
        // of the wrong type throws ClassCastException. Every kind returns Unit.
        switch (this.kind) {
            case 0:
                this.activity.onOnlookerData((CarOnlookerData) obj);
                return Unit.INSTANCE;
            case 1:
                this.activity.onChangeBind((Boolean) obj);
                return Unit.INSTANCE;
            case 2:
                this.activity.onCarRepairResult((Boolean) obj);
                return Unit.INSTANCE;
            case 3:
                this.activity.onStartDrivingError((String) obj);
                return Unit.INSTANCE;
            case 4:
                this.activity.onShowNetworkDialog((Boolean) obj);
                return Unit.INSTANCE;
            default:
                this.activity.onIpConfigData((IpConfigDataBean) obj);
                return Unit.INSTANCE;
        }
    }
}
