/*
 * Builds the video settings screen: front and rear camera labels, a rear camera position picker,
 * up to four video definition options and two Wi-Fi forms, all initialised from static values in
 * CarConstant. onViewCreated shows or hides sections and options, fixes their spacing, highlights
 * the current choice and attaches a VideoSettingClickListener with a distinct kind to each button.
 * User choices are reported by posting events on the default EventBus. The definition and rear
 * position handlers share one timestamp that drops repeat clicks within three seconds, while the
 * Wi-Fi forms only check for blank input.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import com.garvarel.sj.R;
import com.garvarel.sj.databinding.FragmentDriveControlSettingVideoBinding;
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent;
import com.garvarel.sj.ui.driving.event.ChangeCameraWifiEvent;
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper;
import com.luck.picture.lib.utils.ToastUtils;

public class DriveControlSettingVideoFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; the click handlers and layout helpers assume it is non-null.
     */
    FragmentDriveControlSettingVideoBinding binding;

    /**
     * Highlights bt1 with the blue background and white text and resets the other three to white
     * with orange text. Callers pass the chosen button first and the rest in any order.
     */
    private void activeButton(AppCompatButton bt1, AppCompatButton bt2, AppCompatButton bt3, AppCompatButton bt4) {
        bt1.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_tv_button_blue));
        bt1.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));

        bt2.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_tv_button_white));
        bt2.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_orange));
        bt3.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_tv_button_white));
        bt3.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_orange));
        bt4.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_tv_button_white));
        bt4.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_orange));
    }

    /**
     * Three-button version of activeButton, used for the rear camera position row.
     */
    private void activeRearCameraButton(AppCompatButton bt1, AppCompatButton bt2, AppCompatButton bt3) {
        bt1.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_tv_button_blue));
        bt1.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));

        bt2.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_tv_button_white));
        bt2.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_orange));
        bt3.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.shape_tv_button_white));
        bt3.setTextColor(ContextCompat.getColor(requireContext(), R.color.mine_orange));
    }

    /**
     * Gives each visible button a 12dp start margin unless it is the first visible one, and sets
     * hidden ones to zero. This way no gap appears before the first shown item or is left by gone
     * items. For example, at density 2.0 the spacing is 24px, and with all three buttons visible
     * the margins are 0, 24 and 24.
     */
    private void applyRearCameraButtonMargins() {
        float density = getResources().getDisplayMetrics().density;
        int spacingPx = Math.round(12f * density);
        View[] buttons = {
                binding.btnRearPositionLeftTop,
                binding.btnRearPositionRightTop,
                binding.btnRearPositionClose
        };
        boolean previousVisible = false;
        for (View button : buttons) {
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) button.getLayoutParams();
            // Views without layout params are skipped and do not count as visible for spacing.
            if (lp == null) {
                continue;
            }
            // Hidden views get margin 0 and leave previousVisible unchanged, so the next visible
            // view is spaced only if something before it was shown.
            if (button.getVisibility() != View.VISIBLE) {
                lp.setMarginStart(0);
            } else {
                lp.setMarginStart(previousVisible ? spacingPx : 0);
                previousVisible = true;
            }
            button.setLayoutParams(lp);
        }
    }

    /**
     * Applies the same spacing rule as applyRearCameraButtonMargins to the four definition
     * options. At density 2.625, 12 × 2.625 = 31.5 rounds to 32px. If the outdoor option is gone,
     * the margins are 0, 0, 32 and 32, so the super option starts flush.
     */
    private void applyVideoResolutionItemMargins() {
        float density = getResources().getDisplayMetrics().density;
        int spacingPx = Math.round(12f * density);
        View[] resolutionViews = {
                binding.rdOutdoorDefinition,
                binding.rdSuperDefinition,
                binding.rdHighDefinition,
                binding.rdNormalDefinition
        };
        boolean previousVisible = false;
        for (View resolutionView : resolutionViews) {
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) resolutionView.getLayoutParams();
            if (lp == null) {
                continue;
            }
            if (resolutionView.getVisibility() != View.VISIBLE) {
                lp.setMarginStart(0);
            } else {
                lp.setMarginStart(previousVisible ? spacingPx : 0);
                previousVisible = true;
            }
            resolutionView.setLayoutParams(lp);
        }
    }

    /**
     * These static handle methods reach the private click handlers through the fragment instance
     * passed in, one method per button.
     */
    public static void handleSuperDefinitionClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onSuperDefinitionClick(view);
    }

    public static void handleRearRightTopClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onRearRightTopClick(view);
    }

    public static void handleHighDefinitionClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onHighDefinitionClick(view);
    }

    public static void handleOutdoorDefinitionClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onOutdoorDefinitionClick(view);
    }

    public static void handleRearLeftTopClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onRearLeftTopClick(view);
    }

    public static void handleRearWifiSaveClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onRearWifiSaveClick(view);
    }

    public static void handleNormalDefinitionClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onNormalDefinitionClick(view);
    }

    public static void handleRearCloseClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onRearCloseClick(view);
    }

    public static void handleWifiSaveClick(DriveControlSettingVideoFragment fragment, View view) {
        fragment.onWifiSaveClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDriveControlSettingVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty or null front camera value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(CarConstant.frontCameraRaw)) {
            binding.tvFrontCameraVal.setText("前置摄像头 " + CarConstant.frontCameraRaw);
        }
        // Both rear sections, the position row and the rear Wi-Fi form, are shown only when a rear
        // camera value is present. Otherwise the rear position buttons get no listeners.
        boolean hasRear = !TextUtils.isEmpty(CarConstant.rearCameraRaw);
        binding.llRearCameraSection.setVisibility(hasRear ? View.VISIBLE : View.GONE);
        binding.llRearWifiSection.setVisibility(hasRear ? View.VISIBLE : View.GONE);
        if (hasRear) {
            binding.tvBackCameraPosition.setText("后置摄像头 " + CarConstant.rearCameraRaw);
            // Margins are applied after visibility is set, because the helper reads each button's
            // visibility.
            applyRearCameraButtonMargins();
            // selectRearCamera 2 highlights right-top and 3 highlights close. Any other value,
            // including 1, highlights left-top.
            if (CarConstant.selectRearCamera == 2) {
                activeRearCameraButton(binding.btnRearPositionRightTop, binding.btnRearPositionLeftTop, binding.btnRearPositionClose);
            } else if (CarConstant.selectRearCamera == 3) {
                activeRearCameraButton(binding.btnRearPositionClose, binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop);
            } else {
                activeRearCameraButton(binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop, binding.btnRearPositionClose);
            }
            binding.btnRearPositionLeftTop.setOnClickListener(new VideoSettingClickListener(this, 0));
            binding.btnRearPositionRightTop.setOnClickListener(new VideoSettingClickListener(this, 1));
            binding.btnRearPositionClose.setOnClickListener(new VideoSettingClickListener(this, 2));
        }
        // The definition options are numbered 1 to 4 in the order outdoor, super, high, normal.
        // Each is shown only if VideoDefinitionHelper allows that number for the current
        // videoSelection, and spacing is computed afterwards for the same reason as the rear row.
        binding.rdOutdoorDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 1) ? View.VISIBLE : View.GONE);
        binding.rdSuperDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 2) ? View.VISIBLE : View.GONE);
        binding.rdHighDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 3) ? View.VISIBLE : View.GONE);
        binding.rdNormalDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 4) ? View.VISIBLE : View.GONE);
        applyVideoResolutionItemMargins();
        // An unknown videoDefinition falls back to highlighting the super option, the same as 2,
        // even if that option is hidden.
        if (CarConstant.videoDefinition == 1) {
            activeButton(binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdHighDefinition, binding.rdNormalDefinition);
        } else if (CarConstant.videoDefinition == 2) {
            activeButton(binding.rdSuperDefinition, binding.rdOutdoorDefinition, binding.rdHighDefinition, binding.rdNormalDefinition);
        } else if (CarConstant.videoDefinition == 3) {
            activeButton(binding.rdHighDefinition, binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdNormalDefinition);
        } else if (CarConstant.videoDefinition == 4) {
            activeButton(binding.rdNormalDefinition, binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdHighDefinition);
        } else {
            activeButton(binding.rdSuperDefinition, binding.rdOutdoorDefinition, binding.rdHighDefinition, binding.rdNormalDefinition);
        }

        // Listener kinds 3 to 8 go to the definition options and the two Wi-Fi save buttons; kinds
        // 0 to 2 were attached to the rear row above.
        binding.rdOutdoorDefinition.setOnClickListener(new VideoSettingClickListener(this, 3));
        binding.rdSuperDefinition.setOnClickListener(new VideoSettingClickListener(this, 4));
        binding.rdHighDefinition.setOnClickListener(new VideoSettingClickListener(this, 5));
        binding.rdNormalDefinition.setOnClickListener(new VideoSettingClickListener(this, 6));
        binding.tvWifiSave.setOnClickListener(new VideoSettingClickListener(this, 7));
        binding.tvRearWifiSave.setOnClickListener(new VideoSettingClickListener(this, 8));

    }

    /**
     * Time in milliseconds of the last accepted definition or rear position click. It starts at 0,
     * so the first click always passes.
     */
    private long lastOpenTime;

    /**
     * True while fewer than 3000 ms have passed since lastOpenTime. For example, with lastOpenTime
     * at 10000, a click at 12000 gives 2000 and is ignored, while one at 13000 gives 3000 and is
     * accepted.
     */
    public synchronized boolean openTooFrequency() {
        return System.currentTimeMillis() - lastOpenTime < 3 * 1000;
    }

    /**
     * Each definition handler checks the shared throttle, records the time, updates the highlight
     * locally and posts its option number from 1 to 4. A throttled click changes nothing, and one
     * accepted click also blocks the rear position buttons for the same window.
     */
    private void onOutdoorDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastOpenTime = System.currentTimeMillis();
        activeButton(binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdHighDefinition, binding.rdNormalDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(1));
    }

    private void onSuperDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastOpenTime = System.currentTimeMillis();
        activeButton(binding.rdSuperDefinition, binding.rdOutdoorDefinition, binding.rdHighDefinition, binding.rdNormalDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(2));
    }

    private void onHighDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastOpenTime = System.currentTimeMillis();
        activeButton(binding.rdHighDefinition, binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdNormalDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(3));
    }

    private void onNormalDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastOpenTime = System.currentTimeMillis();
        activeButton(binding.rdNormalDefinition, binding.rdOutdoorDefinition, binding.rdSuperDefinition, binding.rdHighDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(4));
    }

    /**
     * A blank name or password, after trimming, shows a toast and posts nothing; the values that
     * are posted are untrimmed. Target 0 is used for this front form and 1 for the rear form.
     * Neither save is throttled.
     */
    private void onWifiSaveClick(View view) {
        String name = binding.etWifiName.getText().toString();
        String pwd = binding.etWifiPwd.getText().toString();
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showToast(requireContext(), "请输入wifi名称");
            return;
        }
        if (TextUtils.isEmpty(pwd.trim())) {
            ToastUtils.showToast(requireContext(), "请输入wifi密码");
            return;
        }
        EventBus.getDefault().post(new ChangeCameraWifiEvent(name, pwd, 0));
    }

    private void onRearWifiSaveClick(View view) {
        String name = binding.etRearWifiName.getText().toString();
        String pwd = binding.etRearWifiPwd.getText().toString();
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showToast(requireContext(), "请输入wifi名称");
            return;
        }
        if (TextUtils.isEmpty(pwd.trim())) {
            ToastUtils.showToast(requireContext(), "请输入wifi密码");
            return;
        }
        EventBus.getDefault().post(new ChangeCameraWifiEvent(name, pwd, 1));
    }

    /**
     * The rear position handlers use the same throttle as the definition handlers and post
     * positions 1, 2 or 3. These match the selectRearCamera values read in onViewCreated: 2 is
     * right-top and 3 is close.
     */
    private void onRearLeftTopClick(View v) {
        if (openTooFrequency()) return;
        lastOpenTime = System.currentTimeMillis();
        activeRearCameraButton(binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop, binding.btnRearPositionClose);
        EventBus.getDefault().post(new ChangeBackCreamLocationEvent(1));
        toastRearCameraSwitch(1);
    }

    private void onRearRightTopClick(View v) {
        if (openTooFrequency()) return;
        lastOpenTime = System.currentTimeMillis();
        activeRearCameraButton(binding.btnRearPositionRightTop, binding.btnRearPositionLeftTop, binding.btnRearPositionClose);
        EventBus.getDefault().post(new ChangeBackCreamLocationEvent(2));
        toastRearCameraSwitch(2);
    }

    private void onRearCloseClick(View v) {
        if (openTooFrequency()) return;
        lastOpenTime = System.currentTimeMillis();
        activeRearCameraButton(binding.btnRearPositionClose, binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop);
        EventBus.getDefault().post(new ChangeBackCreamLocationEvent(3));
        toastRearCameraSwitch(3);
    }

    /**
     * Shows a toast naming the chosen position for values 1 to 3; any other value returns without
     * a toast.
     */
    private void toastRearCameraSwitch(int position) {
        String label;
        if (position == 1) {
            label = "左上角";
        } else if (position == 2) {
            label = "右上角";
        } else if (position == 3) {
            label = "关闭";
        } else {
            return;
        }
        ToastUtils.showToast(requireContext(), "后置摄像头：" + label);
    }

}
