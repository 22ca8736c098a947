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
        // Numbers don't follow handler names: 0–2 go to onCh6Toggled through onCh8Toggled, 3 to
        // onConstSpeedToggled, 4–5 to onCh3Toggled and onCh4Toggled, and any other value to
        // onCh5Toggled. Also fires on setChecked changes.
        switch (r) {
            case 0:
                DrivingPageActivity.onCh6Toggled(activity, buttonView, isChecked);
                break;
            case 1:
                DrivingPageActivity.onCh7Toggled(activity, buttonView, isChecked);
                break;
            case 2:
                DrivingPageActivity.onCh8Toggled(activity, buttonView, isChecked);
                break;
            case 3:
                DrivingPageActivity.onConstSpeedToggled(activity, buttonView, isChecked);
                break;
            case 4:
                DrivingPageActivity.onCh3Toggled(activity, buttonView, isChecked);
                break;
            case 5:
                DrivingPageActivity.onCh4Toggled(activity, buttonView, isChecked);
                break;
            default:
                DrivingPageActivity.onCh5Toggled(activity, buttonView, isChecked);

                break;
        }
    }
}
