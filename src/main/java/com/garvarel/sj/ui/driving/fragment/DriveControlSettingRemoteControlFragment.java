/*
 * Shows a radio group for the remote-control mode: left-top, right-top or none, matching
 * CarConstant.isBinding codes 4, 1 and 5. An option is hidden when its transmitter string in
 * CarConstant is empty, the initial check follows isBinding, and margins are then recomputed so
 * visible options are spaced evenly. A checked change posts a ChangeCZTypeEvent with the chosen
 * code.
 */
package com.garvarel.sj.ui.driving.fragment;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvarel.sj.R;
import com.garvarel.sj.databinding.FragmentDriveControlSettingRemoteControlBinding;
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent;
import com.garvarel.sj.ui.driving.utils.CarConstant;

public class DriveControlSettingRemoteControlFragment extends BaseFragment {

    FragmentDriveControlSettingRemoteControlBinding dataBinding;

    /**
     * Gives the first visible option no start margin, each later visible one 12 dp, and hidden
     * ones 0; at density 2.0 the gap is 24 px, so with rgRightTop gone rgLeftTop gets 0 and
     * rdClose gets 24.
     */
    private void applyRemoteControlItemMargins() {
        float density = getResources().getDisplayMetrics().density;
        int gapPx = Math.round(12f * density);
        RadioGroup.LayoutParams params;
        boolean handledFirst = false;
        View[] cameraPositions = new View[]{
            dataBinding.rgLeftTop,
            dataBinding.rgRightTop,
            dataBinding.rdClose
        };

        for (View view : cameraPositions) {
            params = (RadioGroup.LayoutParams) view.getLayoutParams();
            // Views without layout params are left unchanged and do not count as the first visible
            // option.
            if (params == null) {
                continue;
            }
            if (view.getVisibility() != View.VISIBLE) {
                params.setMarginStart(0);
            } else {
                params.setMarginStart(handledFirst ? gapPx : 0);
                handledFirst = true;
            }
            view.setLayoutParams(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBinding = FragmentDriveControlSettingRemoteControlBinding.inflate(inflater, container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Visibility is set before applyRemoteControlItemMargins, which spaces only the visible
        // options.
        if (TextUtils.isEmpty(CarConstant.handleTransmitter)) {
            dataBinding.rgRightTop.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(CarConstant.steeringTransmitter)) {
            dataBinding.rdClose.setVisibility(View.GONE);
        }
        // Any other isBinding value leaves no option checked.
        switch (CarConstant.isBinding) {
            case 4:
                dataBinding.rgLeftTop.setChecked(true);
                break;
            case 1:
                dataBinding.rgRightTop.setChecked(true);
                break;
            case 5:
                dataBinding.rdClose.setChecked(true);
                break;
        }
        applyRemoteControlItemMargins();
        // Attached after the initial setChecked, so restoring the saved mode posts no event.
        dataBinding.rgCameraPosition.setOnCheckedChangeListener(DriveControlSettingRemoteControlFragment::onCameraPositionChecked);
    }

    /**
     * An id matching none of the three options, such as -1 after a cleared check, posts nothing.
     */
    static void onCameraPositionChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rg_left_top) {//左上遥控
            EventBus.getDefault().post(new ChangeCZTypeEvent(4));
        } else if (checkedId == R.id.rg_right_top) {//右上遥控
            EventBus.getDefault().post(new ChangeCZTypeEvent(1));
        } else if (checkedId == R.id.rd_close) {//无遥控
            EventBus.getDefault().post(new ChangeCZTypeEvent(5));
        }
    }
}
