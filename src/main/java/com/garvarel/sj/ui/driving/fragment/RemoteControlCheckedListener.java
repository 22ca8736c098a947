/*
 * Routes a RadioGroup checked change to one of three static handlers chosen by kind: 0 goes to the
 * drive remote control fragment, 1 to the excavator one, and any other value to
 * ShareDrivingLinearSettingDialog.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.widget.RadioGroup;

import com.garvarel.sj.ui.driving.view.ShareDrivingLinearSettingDialog;

public final class RemoteControlCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Because every target is a static method, no owner instance is held.
     */
    public final int kind;

    public RemoteControlCheckedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                DriveControlSettingRemoteControlFragment.onCameraPositionChecked(group, checkedId);
                break;
            case 1:
                ExcavatorHydraulicControlSettingRemoteControlFragment.onCameraPositionChanged(group, checkedId);
                break;
            default:
                ShareDrivingLinearSettingDialog.onCzTypeChanged(group, checkedId);
                break;
        }
    }
}
