/*
 * Connects the driving page's channel and constant speed switches to the activity. Each instance
 * keeps a route number and the activity, and it forwards every checked change, with the button and
 * its new state, to the one toggle handler that the route names.
 */
package com.garvarel.sj.ui.driving;

import android.widget.CompoundButton;

/** 按 routeId 分派到对应的选中状态处理方法。 */
public final class DrivingPageCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int routeId;
    public final DrivingPageActivity activity;

    public DrivingPageCheckedListener(DrivingPageActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int r = this.routeId;
        DrivingPageActivity activity = this.activity;
        // Routes 0 to 2 go to the CH6 to CH8 handlers, 3 to constant speed, 4 and 5 to CH3 and
        // CH4, and any other value to CH5.
        switch (r) {
            case 0:
                activity.onCh6Toggled(buttonView, isChecked);
                break;
            case 1:
                activity.onCh7Toggled(buttonView, isChecked);
                break;
            case 2:
                activity.onCh8Toggled(buttonView, isChecked);
                break;
            case 3:
                activity.onConstSpeedToggled(buttonView, isChecked);
                break;
            case 4:
                activity.onCh3Toggled(buttonView, isChecked);
                break;
            case 5:
                activity.onCh4Toggled(buttonView, isChecked);
                break;
            default:
                activity.onCh5Toggled(buttonView, isChecked);

                break;
        }
    }
}
