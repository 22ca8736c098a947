/*
 * Shows the driving control settings: a choice between two operation layouts and two reverse
 * toggles, all backed by static flags in CarConstant. The view is inflated in onCreateView and
 * synced from CarConstant in onViewCreated. Every user change writes its flag first and then posts
 * a ChangeReverseEvent on the default EventBus.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import com.garvarel.sj.R;
import com.garvarel.sj.databinding.FragmentDriveControlSettingSettingsBinding;
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent;
import com.garvarel.sj.ui.driving.utils.CarConstant;

public class DriveControlSettingSettingsFragment extends BaseFragment {

    /**
     * Set in onCreateView; every other method reads it and assumes the view has already been
     * created.
     */
    FragmentDriveControlSettingSettingsBinding binding;

    /**
     * Highlights exactly one of the two layouts. True selects modality2 in layoutLrup and shows
     * its badge; false selects modality1 in layoutUplr. The other layout gets the unselected
     * background and its badge is hidden.
     */
    private void applyAgentOperationSelection(boolean operationReverse) {
        if (operationReverse) {
            binding.layoutLrup.modality2.setBackgroundResource(R.drawable.shape_tv_operator_selected);
            binding.layoutLrup.ivOperatorSelectedBadge.setImageResource(R.drawable.ic_operator_selected_badge);
            binding.layoutLrup.ivOperatorSelectedBadge.setVisibility(View.VISIBLE);
            binding.layoutUplr.modality1.setBackgroundResource(R.drawable.shape_tv_operator_unselected);
            binding.layoutUplr.ivOperatorSelectedBadge.setVisibility(View.GONE);
        } else {
            binding.layoutUplr.modality1.setBackgroundResource(R.drawable.shape_tv_operator_selected);
            binding.layoutUplr.ivOperatorSelectedBadge.setImageResource(R.drawable.ic_operator_selected_badge);
            binding.layoutUplr.ivOperatorSelectedBadge.setVisibility(View.VISIBLE);
            binding.layoutLrup.modality2.setBackgroundResource(R.drawable.shape_tv_operator_unselected);
            binding.layoutLrup.ivOperatorSelectedBadge.setVisibility(View.GONE);
        }
    }

    private void initOperationSetting() {
        applyAgentOperationSelection(CarConstant.isOperationReverse);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDriveControlSettingSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initOperationSetting();
        binding.layoutUplr.modality1.setOnClickListener(v -> {
            // The flag is written before the event is posted, so a subscriber that reads
            // CarConstant sees the new value.
            CarConstant.isOperationReverse = false;
            applyAgentOperationSelection(false);
            EventBus.getDefault().post(new ChangeReverseEvent());
        });
        binding.layoutLrup.modality2.setOnClickListener(v -> {
            CarConstant.isOperationReverse = true;
            applyAgentOperationSelection(true);
            EventBus.getDefault().post(new ChangeReverseEvent());
        });
        // Each toggle is set from CarConstant before its listener is attached, so restoring the
        // saved state does not post an event.
        binding.tgOperatorReverse.setChecked(CarConstant.isDirectionReverse);
        binding.tgOperatorReverse.setOnCheckedChangeListener(DriveControlSettingSettingsFragment::onDirectionReverseChecked);
        binding.tgJinTuiReverse.setChecked(CarConstant.isAcceleratorReverse);
        binding.tgJinTuiReverse.setOnCheckedChangeListener(DriveControlSettingSettingsFragment::onAcceleratorReverseChecked);
    }

    /**
     * Static so it can be used as a method-reference listener; it needs no fragment state, only
     * the shared CarConstant flag.
     */
    public static void onDirectionReverseChecked(CompoundButton b, boolean checked) {
        CarConstant.isDirectionReverse = checked;
        EventBus.getDefault().post(new ChangeReverseEvent());
    }

    /**
     * Follows the same pattern as onDirectionReverseChecked, but for the accelerator flag.
     */
    public static void onAcceleratorReverseChecked(CompoundButton b, boolean checked) {
        CarConstant.isAcceleratorReverse = checked;
        EventBus.getDefault().post(new ChangeReverseEvent());
    }

}
