package com.garvarel.sj.ui.driving;

import android.widget.CompoundButton;

/** 按 routeId 分派到对应的选中状态处理方法。 */
public final class ShareDrivingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * A routeId is fixed at construction, and its meaning comes only from the switch below, so
     * renumbering a case changes what existing listeners do.
     */
    public final int routeId;
    public final ShareDrivingActivity activity;

    public ShareDrivingCheckedListener(ShareDrivingActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Routes 0–3 are fixed. Any other value, negatives included, reaches the CH6 toggle.
        // Android also fires this listener when setChecked changes the state, not only on taps.
        switch (routeId) {
            case 0:
                activity.onConstSpeedToggled(buttonView, isChecked);
                break;
            case 1:
                activity.onCh3Toggled(buttonView, isChecked);
                break;
            case 2:
                activity.onCh4Toggled(buttonView, isChecked);
                break;
            case 3:
                activity.onCh5Toggled(buttonView, isChecked);
                break;
            default:
                activity.onCh6Toggled(buttonView, isChecked);
                break;
        }
    }
}
