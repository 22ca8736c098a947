package com.garvarel.sj.ui.driving;

import android.widget.CompoundButton;

/** 按 routeId 分派到对应的选中状态处理方法。 */
public final class DrivingExcavatorCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int routeId;
    public final DrivingExcavatorHydraulicActivity activity;

    public DrivingExcavatorCheckedListener(DrivingExcavatorHydraulicActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Route 0 is the oil switch, and every other value, not only 1, drives the light switch.
        // The listener also fires on setChecked changes.
        switch (routeId) {
            case 0:
                DrivingExcavatorHydraulicActivity.onOilSwitchChanged(activity, buttonView, isChecked);
                break;
            default:
                DrivingExcavatorHydraulicActivity.onLightSwitchChanged(activity, buttonView, isChecked);
                break;
        }
    }
}
