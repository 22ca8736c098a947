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
        // Route 0 is the light switch on CH7 (switch-only mode), and every other value, not only 1,
        // the light switch on CH8. The listener also fires on setChecked changes.
        switch (routeId) {
            case 0:
                activity.onLightCh7Checked(isChecked);
                break;
            default:
                activity.onLightCh8Checked(isChecked);
                break;
        }
    }
}
