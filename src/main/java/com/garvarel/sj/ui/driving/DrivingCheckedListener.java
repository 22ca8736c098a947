/*
 * Adapts one OnCheckedChangeListener type to switches on several screens: each instance stores a
 * route number, and on every checked change it calls one static handler with the button and its
 * new state. Because the handlers are static and no screen reference is stored, an instance can be
 * created before its screen exists and shared between switches, and the route number alone picks
 * the handler.
 */
package com.garvarel.sj.ui.driving;

import android.widget.CompoundButton;

import com.garvarel.sj.ui.driving.fragment.DriveControlSettingSettingsFragment;
import com.garvarel.sj.ui.driving.fragment.ExcavatorHydraulicControlSettingSettingsFragment;
import com.garvarel.sj.ui.driving.view.ShareDrivingSettingDialog;

/** 按 routeId 分派到各页面的静态选中状态处理方法。 */
public final class DrivingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed at construction, so it picks the handler for the listener's whole life, and a switch
     * that needs another handler needs a new instance.
     */
    public final int routeId;

    public DrivingCheckedListener(int routeId) { this.routeId = routeId; }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Grouped by owner: 0–3 the person activity, 4–5 DriveControlSettingSettingsFragment, 6–9
        // ExcavatorHydraulicControlSettingSettingsFragment, 10–12 ShareDrivingLinearSettingDialog's
        // reverse switches (the same handlers as the fragment's).
        // Any other value reaches ShareDrivingSettingDialog's guide line handler. Reusing a number
        // moves that switch's effect to another screen.
        switch (routeId) {
            // Routes 0 and 2 call the same handler, as do 1 and 3, so either number of a pair
            // behaves identically.
            case 0: DrivingExcavatorHydraulicPersonActivity.onCh7Checked(button, checked); break;
            case 1: DrivingExcavatorHydraulicPersonActivity.onCh8Checked(button, checked); break;
            case 2: DrivingExcavatorHydraulicPersonActivity.onCh7Checked(button, checked); break;
            case 3: DrivingExcavatorHydraulicPersonActivity.onCh8Checked(button, checked); break;
            case 4: DriveControlSettingSettingsFragment.onDirectionReverseChecked(button, checked); break;
            case 5: DriveControlSettingSettingsFragment.onAcceleratorReverseChecked(button, checked); break;
            case 6: ExcavatorHydraulicControlSettingSettingsFragment.onDirectionReverseChanged(button, checked); break;
            case 7: ExcavatorHydraulicControlSettingSettingsFragment.onAcceleratorReverseChanged(button, checked); break;
            case 8: ExcavatorHydraulicControlSettingSettingsFragment.onRotateReverseChanged(button, checked); break;
            case 9: ExcavatorHydraulicControlSettingSettingsFragment.onMixedControlChanged(button, checked); break;
            // Routes 10 to 12 repeat the targets of 6 to 8 but not 9, so the mixed control handler
            // has only one route.
            case 10: ExcavatorHydraulicControlSettingSettingsFragment.onDirectionReverseChanged(button, checked); break;
            case 11: ExcavatorHydraulicControlSettingSettingsFragment.onAcceleratorReverseChanged(button, checked); break;
            case 12: ExcavatorHydraulicControlSettingSettingsFragment.onRotateReverseChanged(button, checked); break;
            default: ShareDrivingSettingDialog.onGuideLineCheckedChanged(button, checked); break;
        }
    }
}
