/*
 * Sends a RadioGroup checked change to one of three owners, chosen by the kind number fixed at
 * construction. Kinds 0 and 1 forward to a fragment's onChannelChecked. Any other kind treats the
 * target as AddCarActivity: it maps the three battery radio buttons to a battery value and keeps
 * exactly one of them checked.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.widget.RadioGroup;

import com.garvarel.sj.R;
import com.garvarel.sj.databinding.ActivityAddCarBinding;
import com.garvarel.sj.ui.activity.AddCarActivity;

public final class CheckedChangeRouter implements RadioGroup.OnCheckedChangeListener {

    /**
     * Picks the switch branch in onCheckedChanged. It must match the runtime type of target, or
     * the cast in that branch throws ClassCastException.
     */
    public final int kind;
    /**
     * Held as Object and cast for each kind, so one listener class can serve owners of unrelated
     * types.
     */
    public final Object target;

    public CheckedChangeRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0:
                ((DriveControlSettingCustomFragment) target).onChannelChecked(group, checkedId);
                break;
            case 1:
                ((ExcavatorHydraulicControlSettingCustomFragment) target).onChannelChecked(group, checkedId);
                break;
            case 2:
            // Kind 2 and every unknown kind reach this branch, so a target that is not an
            // AddCarActivity fails the cast here.
            default:
                AddCarActivity activity = (AddCarActivity) target;
                int checkedId1 = checkedId;
                switch (checkedId1) {
                    // rb_2, rb_3 and rb_4 map to battery values 1, 2 and 3. For example, checking
                    // rb_3 stores 2 and leaves only rb3 checked.
                    case R.id.rb_2:
                        // When there is no carInfo, the value is dropped but the buttons are still
                        // updated.
                        if (activity.carInfo != null) {
                            activity.carInfo.setBattery(1);
                        }
                        ((ActivityAddCarBinding) activity.getBinding()).rb2.setChecked(true);
                        ((ActivityAddCarBinding) activity.getBinding()).rb3.setChecked(false);
                        ((ActivityAddCarBinding) activity.getBinding()).rb4.setChecked(false);
                        break;
                    case R.id.rb_3:
                        if (activity.carInfo != null) {
                            activity.carInfo.setBattery(2);
                        }
                        ((ActivityAddCarBinding) activity.getBinding()).rb2.setChecked(false);
                        ((ActivityAddCarBinding) activity.getBinding()).rb3.setChecked(true);
                        ((ActivityAddCarBinding) activity.getBinding()).rb4.setChecked(false);
                        break;
                    case R.id.rb_4:
                        if (activity.carInfo != null) {
                            activity.carInfo.setBattery(3);
                        }
                        ((ActivityAddCarBinding) activity.getBinding()).rb2.setChecked(false);
                        ((ActivityAddCarBinding) activity.getBinding()).rb3.setChecked(false);
                        ((ActivityAddCarBinding) activity.getBinding()).rb4.setChecked(true);
                        break;
                    // Any other id changes neither carInfo nor the buttons.
                    default:
                        break;
                }
                break;
        }
    }
}
