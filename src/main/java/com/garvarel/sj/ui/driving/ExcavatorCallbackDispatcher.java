package com.garvarel.sj.ui.driving;

import com.garvarel.sj.bean.driving.CarOnlookerData;
import com.garvarel.sj.ui.driving.utils.IpConfigDataBean;

/**
 * A single class serving several callbacks. kind picks the activity handler and the type the
 * argument is cast to.
 */
public final class ExcavatorCallbackDispatcher implements q8.l_2 {
    public final int kind;
    public final DrivingExcavatorHydraulicActivity activity;

    public ExcavatorCallbackDispatcher(DrivingExcavatorHydraulicActivity drivingExcavatorHydraulicActivity, int kind) {
        this.kind = kind;
        this.activity = drivingExcavatorHydraulicActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 4 map to fixed handlers and any other kind loads IP config. An argument of
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return DrivingExcavatorHydraulicActivity.onOnlookerDataChanged(this.activity, (CarOnlookerData) obj);
            case 1:
                return DrivingExcavatorHydraulicActivity.onModelStatusChanged(this.activity, (Boolean) obj);
            case 2:
                return DrivingExcavatorHydraulicActivity.onModelResult(this.activity, (Boolean) obj);
            case 3:
                return DrivingExcavatorHydraulicActivity.initModelCallback(this.activity, (String) obj);
            case 4:
                return DrivingExcavatorHydraulicActivity.onModelFlagChanged(this.activity, (Boolean) obj);
            default:
                return DrivingExcavatorHydraulicActivity.onIpConfigLoaded(this.activity, (IpConfigDataBean) obj);
        }
    }
}
