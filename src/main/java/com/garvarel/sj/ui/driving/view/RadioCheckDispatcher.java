/*
 * Routes RadioGroup selection changes to one of four setting dialogs, chosen by the kind fixed at
 * construction. On every change the owner is cast to the dialog type for that kind, so a kind
 * paired with a different dialog throws ClassCastException at the first selection.
 */
package com.garvarel.sj.ui.driving.view;

import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

/**
 * 按 kind 将 RadioGroup 的选中变化转发给对应的设置弹窗。
 */
public final class RadioCheckDispatcher implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final DialogFragment owner;

    public RadioCheckDispatcher(DialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Kinds 0 to 2 call static handlers and pass the owner in, while any other value calls an
        // instance method on ShareDrivingSettingDialog.
        switch (kind) {
            case 0:
                ControlSettingLinearDialog.onRadioChecked((ControlSettingLinearDialog) owner, group, checkedId);
                break;
            case 1:
                DriveControlSettingDialog.onCheckedChanged((DriveControlSettingDialog) owner, group, checkedId);
                break;
            case 2:
                ShareDrivingLinearSettingDialog.onSettingTabChanged((ShareDrivingLinearSettingDialog) owner, group, checkedId);
                break;
            default:
                ((ShareDrivingSettingDialog) owner).onSettingTabChecked(group, checkedId);
                break;
        }
    }
}
