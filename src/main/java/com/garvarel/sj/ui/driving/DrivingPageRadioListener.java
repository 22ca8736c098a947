/*
 * Lets one OnCheckedChangeListener class serve radio groups in two activities. The stored type
 * decides which activity handler receives the group and the checked id.
 */
package com.garvarel.sj.ui.driving;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

// Type 0 forwards to DrivingPageActivity, any other type to ShareDrivingActivity
public final class DrivingPageRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final AppCompatActivity activity;
    public final int type;

    public DrivingPageRadioListener(AppCompatActivity appCompatActivity, int i) {
        this.type = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The activity given at construction must match the type, or the cast throws
        // ClassCastException the first time the selection changes.
        switch (this.type) {
            case 0:
                ((DrivingPageActivity) this.activity).onConstSpeedLevelChanged(radioGroup, i);
                return;
            default:
                ShareDrivingActivity.onRadioCheckedChanged((ShareDrivingActivity) this.activity, radioGroup, i);
                return;
        }
    }
}
