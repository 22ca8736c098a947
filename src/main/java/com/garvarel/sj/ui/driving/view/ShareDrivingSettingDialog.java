/*
 * Shows a full-height settings panel for the driving screen with general, parameter and
 * remote-control tabs. The panel is filled from the shared static state in CarConstant. User
 * changes are written back to CarConstant, and EventBus events are posted so other components can
 * react. onCreateView inflates the binding, then onViewCreated runs initView before initListener;
 * initView must come first because it sets the min/max fields that seek bar handling and
 * refreshParamSeekBarsFromCarConstant depend on. While a +/- button is held, a background thread
 * posts a message every 100 ms, and the handler moves the matching seek bar by one step each time.
 * Leaving the parameter tab or dismissing the dialog calls
 * CarConstant.restoreDriveParamFromServer().
 */
package com.garvarel.sj.ui.driving.view;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.garvarel.sj.R;
import com.garvarel.sj.databinding.LayoutShareDrivingSettingBinding;
import com.garvarel.sj.ui.driving.event.ChangeBackCreamLocationEvent;
import com.garvarel.sj.ui.driving.event.ChangeCZTypeEvent;
import com.garvarel.sj.ui.driving.event.ChangeControlSettingParamEvent;
import com.garvarel.sj.ui.driving.event.ChangeGuideLineEvent;
import com.garvarel.sj.ui.driving.event.ChangeReverseEvent;
import com.garvarel.sj.ui.driving.event.ChangeVideoDefinitionEvent;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.UdpUtils;
import com.garvarel.sj.ui.driving.utils.VideoDefinitionHelper;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * Is its own click listener for the three save labels and its own change listener for the three
 * parameter seek bars; both are dispatched by view id.
 */
public class ShareDrivingSettingDialog extends DialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = "ShareDrivingSettingDialog";
    /**
     * Time of the last accepted video-definition or rear-camera click; openTooFrequency compares
     * against it. It starts at 0, so the first click always passes, and both groups of buttons
     * share it.
     */
    private long lastClickVideoTime;

    private LayoutShareDrivingSettingBinding binding;
    /**
     * The six range bounds below are set in initView from CarConstant. Each seek bar stores value
     * minus min, so with min 10 a progress of 15 stands for the value 25.
     */
    private int acceleratorDynamicsMin;
    private int acceleratorDynamicsMax;
    private int directionDynamicsMin;
    private int directionDynamicsMax;
    private int directionMiddleMin;
    private int directionMiddleMax;
    /**
     * Shared by both repeat threads: set true on press, false on release or cancel, and each
     * thread's loop runs only while it is true.
     */
    private boolean isOnLongClick = false;
    /**
     * Id of the last pressed + or - button; the handler reads it to pick which seek bar to step.
     */
    private int selectedAddViewId;
    private int selectedMinusViewId;
    /**
     * Thread references are only checked for null before the flag is changed; the flag alone stops
     * the loops.
     */
    private PlusThread plusThread;
    private MinusThread minusThread;
    /**
     * -1 means no tab has been shown yet, so the first switchSettingTab call can never trigger the
     * restore.
     */
    private int lastSettingTabId = -1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Widens to content, fills the height and pins to the END edge, making the dialog a side
        // panel; the transparent decor lets the layout's own background show.
        if (getDialog() != null) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
            getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.END;
            getDialog().getWindow().setAttributes(params);
        }
    }


    private void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.rgSettingTab.setOnCheckedChangeListener(this::onSettingTabChecked);
        // Control-mode codes: app is 4, handle is 1, steering wheel is 5, the same codes initView
        // reads from CarConstant.isBinding. Because initView checked a button before this listener
        // existed, opening the dialog posts no event.
        binding.rgRemoteControl.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbAppControl) {
                EventBus.getDefault().post(new ChangeCZTypeEvent(4));
            } else if (checkedId == R.id.rbHandleControl) {
                EventBus.getDefault().post(new ChangeCZTypeEvent(1));
            } else if (checkedId == R.id.rbSteeringWheelControl) {
                EventBus.getDefault().post(new ChangeCZTypeEvent(5));
            }
        });
        // Picks the normal layout: sets the static flag, persists it for the current car, restyles
        // both cards, then notifies listeners.
        binding.layoutUplr.modality1.setOnClickListener(view -> {
            CarConstant.isOperationReverse = false;
            saveUserOperationSelection(false);
            applyUserOperationSelection(false);
            EventBus.getDefault().post(new ChangeReverseEvent());
        });
        // Same steps as the card above with the reversed layout (flag true).
        binding.layoutLrup.modality2.setOnClickListener(view -> {
            CarConstant.isOperationReverse = true;
            saveUserOperationSelection(true);
            applyUserOperationSelection(true);
            EventBus.getDefault().post(new ChangeReverseEvent());
        });
        // The reverse switches were set in initView before these listeners were attached, so only
        // user toggles post ChangeReverseEvent.
        binding.switchDirectionReverse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CarConstant.isDirectionReverse = isChecked;
            EventBus.getDefault().post(new ChangeReverseEvent());
        });
        binding.switchAcceleratorReverse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            CarConstant.isAcceleratorReverse = isChecked;
            EventBus.getDefault().post(new ChangeReverseEvent());
        });
        // Set before attaching the listener so the initial state does not post a
        // ChangeGuideLineEvent.
        binding.switchGuideLine.setChecked(CarConstant.showGuideLine);
        binding.switchGuideLine.setOnCheckedChangeListener(ShareDrivingSettingDialog::onGuideLineCheckedChanged);
    }

    /**
     * Static, so it can be passed as a method reference; it updates the shared flag and broadcasts
     * the new value.
     */
    public static void onGuideLineCheckedChanged(CompoundButton buttonView, boolean showGuideLine) {
        Log.w("[车辆指引线]", "点击 >>>>" + showGuideLine);
        CarConstant.showGuideLine = showGuideLine;
        EventBus.getDefault().post(new ChangeGuideLineEvent(showGuideLine));
    }

    void onSettingTabChecked(RadioGroup group, int checkedId) {
        switchSettingTab(checkedId);
    }

    /**
     * onProgressChanged writes parameter values into CarConstant live, so leaving the parameter
     * tab calls the restore. For example, param to general triggers it, but general to remote does
     * not.
     */
    private void switchSettingTab(int checkedId) {
        if (lastSettingTabId == R.id.rdSettingParam && checkedId != R.id.rdSettingParam) {
            CarConstant.restoreDriveParamFromServer();
        }
        lastSettingTabId = checkedId;
        // Only the container matching checkedId is shown; an unknown id hides all three.
        binding.layoutGeneralContainer.setVisibility(checkedId == R.id.rdSettingGeneral ? View.VISIBLE : View.GONE);
        binding.layoutParamContainer.setVisibility(checkedId == R.id.rdSettingParam ? View.VISIBLE : View.GONE);
        binding.layoutRemoteContainer.setVisibility(checkedId == R.id.rdSettingRemote ? View.VISIBLE : View.GONE);
        if (checkedId == R.id.rdSettingParam) {
            refreshParamSeekBarsFromCarConstant();
        }
    }

    /// 按 CarConstant 中的参数同步进度条
    private void refreshParamSeekBarsFromCarConstant() {
        // Returns early when no view is bound.
        if (binding == null) {
            return;
        }
        // Clamps the two dynamics values into their ranges inside CarConstant itself. For example,
        // with range 10..50 a value of 60 becomes 50. The direction value is only clamped as bar
        // progress.
        CarConstant.directionDynamics = Math.max(directionDynamicsMin, Math.min(CarConstant.directionDynamics, directionDynamicsMax));
        CarConstant.acceleratorDynamics = Math.max(acceleratorDynamicsMin, Math.min(CarConstant.acceleratorDynamics, acceleratorDynamicsMax));
        // When the progress actually changes, onProgressChanged writes progress plus min back to
        // CarConstant, so an out-of-range direction ends up stored clamped.
        binding.seekbarDirectionMiddlePosition.setProgress(clampToSeekBar(CarConstant.direction, directionMiddleMin, binding.seekbarDirectionMiddlePosition.getMax()));
        binding.seekbarDirectionDynamics.setProgress(clampToSeekBar(CarConstant.directionDynamics, directionDynamicsMin, binding.seekbarDirectionDynamics.getMax()));
        binding.seekbarAcceleratorDynamics.setProgress(clampToSeekBar(CarConstant.acceleratorDynamics, acceleratorDynamicsMin, binding.seekbarAcceleratorDynamics.getMax()));
    }

    /**
     * Converts a value to bar progress bounded to 0..maxProgress. With min 10 and max 40: value 5
     * gives 0, value 25 gives 15, value 70 gives 40.
     */
    private int clampToSeekBar(int value, int min, int maxProgress) {
        int progress = value - min;
        if (progress < 0) {
            return 0;
        }
        return Math.min(progress, maxProgress);
    }

    void onCloseClick(View view) {
        dismiss();
    }

    /// 持久化用户操作选择
    private void saveUserOperationSelection(boolean isOperationReverse) {
        // Without a current vehicle id nothing is persisted and changeUiControl is left as is,
        // though the caller has already set isOperationReverse.
        if (TextUtils.isEmpty(CarConstant.currentVehicleId)) {
            return;
        }
        CarConstant.changeUiControl = isOperationReverse ? 1 : 0;
        // The same 1 or 0 written to changeUiControl is kept under this car's key.
        SPUtils.getInstance("").put(CarConstant.SHARE_CHANGE_UI_CONTROL_KEY_PREFIX + CarConstant.currentVehicleId,
                isOperationReverse ? 1 : 0);
    }

    /**
     * Gives the chosen card the checked background and a visible badge and resets the other card,
     * so exactly one card looks selected.
     */
    private void applyUserOperationSelection(boolean isOperationReverse) {
        if (isOperationReverse) {
            // 下上左右 被点击 样式变化
            binding.layoutLrup.modality2.setBackgroundResource(R.drawable.shape_driving_modality_check);
            binding.layoutLrup.ivOperatorSelectedBadge.setImageResource(R.drawable.ic_driving_check);
            binding.layoutLrup.ivOperatorSelectedBadge.setVisibility(View.VISIBLE);
            binding.layoutUplr.modality1.setBackgroundResource(R.drawable.shape_driving_modality_uncheck);
            binding.layoutUplr.ivOperatorSelectedBadge.setVisibility(View.GONE);
        } else {
            // 上下左右 被点击 样式变化
            binding.layoutUplr.modality1.setBackgroundResource(R.drawable.shape_driving_modality_check);
            binding.layoutUplr.ivOperatorSelectedBadge.setImageResource(R.drawable.ic_driving_check);
            binding.layoutUplr.ivOperatorSelectedBadge.setVisibility(View.VISIBLE);
            binding.layoutLrup.modality2.setBackgroundResource(R.drawable.shape_driving_modality_uncheck);
            binding.layoutLrup.ivOperatorSelectedBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Both cards get the same four icons; they differ only by their layouts. The selected styling
     * then follows the current static flag.
     */
    private void initOperationSetting() {
        binding.layoutLrup.ivDriveControlLeft.setImageResource(R.drawable.ic_driving_control_left);
        binding.layoutLrup.ivDriveControlRight.setImageResource(R.drawable.ic_driving_control_right);
        binding.layoutLrup.ivDriveControlUp.setImageResource(R.drawable.ic_driving_control_guanjian);
        binding.layoutLrup.ivDriveControlDown.setImageResource(R.drawable.ic_driving_control_back);

        binding.layoutUplr.ivDriveControlLeft.setImageResource(R.drawable.ic_driving_control_left);
        binding.layoutUplr.ivDriveControlRight.setImageResource(R.drawable.ic_driving_control_right);
        binding.layoutUplr.ivDriveControlUp.setImageResource(R.drawable.ic_driving_control_guanjian);
        binding.layoutUplr.ivDriveControlDown.setImageResource(R.drawable.ic_driving_control_back);
        applyUserOperationSelection(CarConstant.isOperationReverse);
    }


    // 将控制标记位恢复初始化
    private void initSetControl() {
        // Clears every direction and channel flag in CarConstant. Called at the start of a seek
        // bar drag, on every touch event of the +/- buttons, and on dismiss.
        CarConstant.isDirectionLeftSet = false;
        CarConstant.isDirectionRightSet = false;
        CarConstant.isCH3Set = false;
        CarConstant.isCH4Set = false;
        CarConstant.isCH5Set = false;
        CarConstant.isCH6Set = false;
        CarConstant.isCH7Set = false;
        CarConstant.isCH8Set = false;
        CarConstant.isCH3OpenSet = false;
        CarConstant.isCH4OpenSet = false;
        CarConstant.isCH5OpenSet = false;
        CarConstant.isCH6OpenSet = false;
        CarConstant.isCH7OpenSet = false;
        CarConstant.isCH8OpenSet = false;
    }

    // +
    public class PlusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    sleep(100);
                    mHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    // -
    public class MinusThread extends Thread {
        /**
         * Mirrors PlusThread but sends message 1, so a held minus button steps the bar down about
         * ten times a second.
         */
        @Override
        public void run() {
            while (isOnLongClick) {
                try {
                    sleep(100);
                    mHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }


    /**
     * Built when the fragment object is constructed, using that thread's looper if it has one,
     * otherwise the main looper. handleMessage runs on that looper's thread, which is where the
     * seek bars are changed.
     */
    private final Handler mHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper()) {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Code 1 comes from MinusThread and code 2 from PlusThread; any other code is ignored.
            switch (msg.what) {
                case 1:
                    // -
                    switch (selectedMinusViewId) {
                        case R.id.acceleratorDynamicsMinus:
                            if (binding.seekbarAcceleratorDynamics.getProgress() <= 0) {
                                binding.seekbarAcceleratorDynamics.setProgress(0);
                            } else {
                                binding.seekbarAcceleratorDynamics.setProgress(binding.seekbarAcceleratorDynamics.getProgress() - 1);
                            }
                            break;
                        case R.id.directionDynamicsMinus:
                            if (binding.seekbarDirectionDynamics.getProgress() <= 0) {
                                binding.seekbarDirectionDynamics.setProgress(0);
                            } else {
                                binding.seekbarDirectionDynamics.setProgress(binding.seekbarDirectionDynamics.getProgress() - 1);
                            }
                            break;
                        case R.id.directionMiddlePositionMinus:
                            if (binding.seekbarDirectionMiddlePosition.getProgress() <= 0) {
                                binding.seekbarDirectionMiddlePosition.setProgress(0);
                            } else {
                                binding.seekbarDirectionMiddlePosition.setProgress(binding.seekbarDirectionMiddlePosition.getProgress() - 1);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    // +
                    switch (selectedAddViewId) {
                        case R.id.acceleratorDynamicsAdd:
                            if (binding.seekbarAcceleratorDynamics.getProgress() >= binding.seekbarAcceleratorDynamics.getMax()) {
                                binding.seekbarAcceleratorDynamics.setProgress(binding.seekbarAcceleratorDynamics.getMax());
                            } else {
                                binding.seekbarAcceleratorDynamics.setProgress(binding.seekbarAcceleratorDynamics.getProgress() + 1);
                            }
                            break;
                        case R.id.directionDynamicsAdd:
                            if (binding.seekbarDirectionDynamics.getProgress() >= binding.seekbarDirectionDynamics.getMax()) {
                                binding.seekbarDirectionDynamics.setProgress(binding.seekbarDirectionDynamics.getMax());
                            } else {
                                binding.seekbarDirectionDynamics.setProgress(binding.seekbarDirectionDynamics.getProgress() + 1);
                            }
                            break;
                        case R.id.directionMiddlePositionAdd:
                            if (binding.seekbarDirectionMiddlePosition.getProgress() >= binding.seekbarDirectionMiddlePosition.getMax()) {
                                binding.seekbarDirectionMiddlePosition.setProgress(binding.seekbarDirectionMiddlePosition.getMax());
                            } else {
                                binding.seekbarDirectionMiddlePosition.setProgress(binding.seekbarDirectionMiddlePosition.getProgress() + 1);
                            }
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters: each bar's max is set before its progress, because a progress is clamped to
     * the current max. The margin passes run after all visibility changes so they see the final
     * visible set.
     */
    private void initView() {
        switchSettingTab(R.id.rdSettingGeneral);
        initOperationSetting();
        binding.switchDirectionReverse.setChecked(CarConstant.isDirectionReverse);
        binding.switchAcceleratorReverse.setChecked(CarConstant.isAcceleratorReverse);

        // operationSelection is matched by contained characters. Handle and steering options also
        // need a non-empty transmitter string.
        if (CarConstant.operationSelection.contains("0")) {
            binding.rbAppControl.setVisibility(View.VISIBLE);
        }
        if (CarConstant.operationSelection.contains("1") && !TextUtils.isEmpty(CarConstant.handleTransmitter)) {
            binding.rbHandleControl.setVisibility(View.VISIBLE);
        }
        if (CarConstant.operationSelection.contains("5") && !TextUtils.isEmpty(CarConstant.steeringTransmitter)) {
            binding.rbSteeringWheelControl.setVisibility(View.VISIBLE);
        }

        // The active mode's button is checked and forced visible even when operationSelection
        // would hide it. Unknown codes leave all three unchecked.
        switch (CarConstant.isBinding) {
            case 1:
                Log.w(TAG, "initView: 当前操作方式 >>  遥控器");
                binding.rbHandleControl.setChecked(true);
                binding.rbHandleControl.setVisibility(View.VISIBLE);
                break;
            case 4:
                Log.w(TAG, "initView: 当前操作方式 >>  app");
                binding.rbAppControl.setChecked(true);
                binding.rbAppControl.setVisibility(View.VISIBLE);
                break;
            case 5:
                Log.w(TAG, "initView: 当前操作方式 >>  方向盘");
                binding.rbSteeringWheelControl.setChecked(true);
                binding.rbSteeringWheelControl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        applyRemoteControlItemMargins();

        // Options 1 to 4 are shown only if VideoDefinitionHelper allows them for videoSelection;
        // any value other than 1 to 3 highlights the normal option.
        binding.rbOutdoorDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 1) ? View.VISIBLE : View.GONE);
        binding.rbSuperDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 2) ? View.VISIBLE : View.GONE);
        binding.rbHighDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 3) ? View.VISIBLE : View.GONE);
        binding.rbNormalDefinition.setVisibility(VideoDefinitionHelper.selectionAllowsOption(CarConstant.videoSelection, 4) ? View.VISIBLE : View.GONE);
        applyVideoResolutionItemMargins();
        switch (CarConstant.videoDefinition) {
            case 1:
                activeButtonFour(binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition, binding.rbNormalDefinition);
                break;
            case 2:
                activeButtonFour(binding.rbSuperDefinition, binding.rbOutdoorDefinition, binding.rbHighDefinition, binding.rbNormalDefinition);
                break;
            case 3:
                activeButtonFour(binding.rbHighDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbNormalDefinition);
                break;
            case 4:
            default:
                activeButtonFour(binding.rbNormalDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition);
                break;
        }
        binding.rbOutdoorDefinition.setOnClickListener(this::onOutdoorDefinitionClick);
        binding.rbSuperDefinition.setOnClickListener(this::onSuperDefinitionClick);
        binding.rbHighDefinition.setOnClickListener(this::onHighDefinitionClick);
        binding.rbNormalDefinition.setOnClickListener(this::onNormalDefinitionClick);

        // The rear-camera section and its click listeners exist only when rearCameraRaw is
        // non-empty. Any selectRearCamera value other than 2 or 3 highlights the left-top button.
        boolean hasRearCamera = !TextUtils.isEmpty(CarConstant.rearCameraRaw);
        binding.llRearCameraSection.setVisibility(hasRearCamera ? View.VISIBLE : View.GONE);
        if (hasRearCamera) {
            applyRearCameraButtonMargins();
            switch (CarConstant.selectRearCamera) {
                case 1:
                default:
                    activeButtonThree(binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop, binding.btnRearPositionClose);
                    break;
                case 2:
                    activeButtonThree(binding.btnRearPositionRightTop, binding.btnRearPositionLeftTop, binding.btnRearPositionClose);
                    break;
                case 3:
                    activeButtonThree(binding.btnRearPositionClose, binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop);

                    break;
            }
            binding.btnRearPositionLeftTop.setOnClickListener(this::onRearCameraLeftTopClick);
            binding.btnRearPositionRightTop.setOnClickListener(this::onRearCameraRightTopClick);
            binding.btnRearPositionClose.setOnClickListener(this::onRearCameraCloseClick);
        }

        // Each max is raised to at least its min, so setMax never gets a negative span. For
        // example, min 20 and max 10 give a max of 20 and a bar max of 0. The dynamics ranges end
        // at the init values.
        directionMiddleMin = CarConstant.directionMin;
        directionMiddleMax = Math.max(directionMiddleMin, CarConstant.directionMax);

        directionDynamicsMin = CarConstant.directionDynamicsMin;
        directionDynamicsMax = Math.max(directionDynamicsMin, CarConstant.initDirectionDynamics);

        acceleratorDynamicsMin = CarConstant.acceleratorDynamicsMin;
        acceleratorDynamicsMax = Math.max(acceleratorDynamicsMin, CarConstant.initAcceleratorDynamics);

        binding.seekbarDirectionMiddlePosition.setMax(directionMiddleMax - directionMiddleMin);
        binding.seekbarDirectionDynamics.setMax(directionDynamicsMax - directionDynamicsMin);
        binding.seekbarAcceleratorDynamics.setMax(acceleratorDynamicsMax - acceleratorDynamicsMin);

        binding.tvDirectionMiddlePositionMin.setText(String.valueOf(directionMiddleMin));
        binding.tvDirectionMiddlePositionMax.setText(String.valueOf(directionMiddleMax));
        binding.tvDirectionDynamicsMin.setText(String.valueOf(directionDynamicsMin));
        binding.tvDirectionMax.setText(String.valueOf(directionDynamicsMax));
        binding.tvAcceleratorDynamicsMin.setText(String.valueOf(acceleratorDynamicsMin));
        binding.tvAcceleratorMax.setText(String.valueOf(acceleratorDynamicsMax));
        // Listeners are attached before the progress is set below, so the initial setProgress
        // calls fill the value labels and write the values back to CarConstant when progress
        // changes.
        binding.seekbarDirectionMiddlePosition.setOnSeekBarChangeListener(this);
        binding.seekbarDirectionDynamics.setOnSeekBarChangeListener(this);
        binding.seekbarAcceleratorDynamics.setOnSeekBarChangeListener(this);

        binding.tvSaveDirectionMiddlePosition.setOnClickListener(this);
        binding.tvSaveDirectionDynamics.setOnClickListener(this);
        binding.tvSaveAcceleratorDynamics.setOnClickListener(this);
        // One instance serves all six +/- buttons and tells them apart by view id.
        OnTouchListener onTouchListener = new OnTouchListener();
        binding.directionMiddlePositionMinus.setOnTouchListener(onTouchListener);
        binding.directionMiddlePositionAdd.setOnTouchListener(onTouchListener);

        binding.directionDynamicsMinus.setOnTouchListener(onTouchListener);
        binding.directionDynamicsAdd.setOnTouchListener(onTouchListener);

        binding.acceleratorDynamicsMinus.setOnTouchListener(onTouchListener);
        binding.acceleratorDynamicsAdd.setOnTouchListener(onTouchListener);

        binding.seekbarDirectionMiddlePosition.setProgress(clampToSeekBar(CarConstant.direction, directionMiddleMin, binding.seekbarDirectionMiddlePosition.getMax()));
        binding.seekbarDirectionDynamics.setProgress(clampToSeekBar(CarConstant.directionDynamics, directionDynamicsMin, binding.seekbarDirectionDynamics.getMax()));
        binding.seekbarAcceleratorDynamics.setProgress(clampToSeekBar(CarConstant.acceleratorDynamics, acceleratorDynamicsMin, binding.seekbarAcceleratorDynamics.getMax()));
    }


    /**
     * Ignored within 3 s of the last accepted definition or rear-camera click. The timestamp is
     * set only when the click is accepted. The button is highlighted before code 1 is posted.
     */
    void onOutdoorDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastClickVideoTime = System.currentTimeMillis();
        activeButtonFour(binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition, binding.rbNormalDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(1));
    }


    /**
     * Same throttle and steps as onOutdoorDefinitionClick, posting code 2.
     */
    void onSuperDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastClickVideoTime = System.currentTimeMillis();
        activeButtonFour(binding.rbSuperDefinition, binding.rbOutdoorDefinition, binding.rbHighDefinition, binding.rbNormalDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(2));
    }


    /**
     * Same throttle and steps as onOutdoorDefinitionClick, posting code 3.
     */
    void onHighDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastClickVideoTime = System.currentTimeMillis();
        activeButtonFour(binding.rbHighDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbNormalDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(3));
    }


    /**
     * Same throttle and steps as onOutdoorDefinitionClick, posting code 4.
     */
    void onNormalDefinitionClick(View v) {
        if (openTooFrequency()) return;
        lastClickVideoTime = System.currentTimeMillis();
        activeButtonFour(binding.rbNormalDefinition, binding.rbOutdoorDefinition, binding.rbSuperDefinition, binding.rbHighDefinition);
        EventBus.getDefault().post(new ChangeVideoDefinitionEvent(4));
    }


    /**
     * Shares the 3 s throttle with the definition buttons. It highlights the button, posts
     * position 1, then shows a toast naming the choice.
     */
    void onRearCameraLeftTopClick(View v) {
        if (openTooFrequency()) return;
        lastClickVideoTime = System.currentTimeMillis();
        activeButtonThree(binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop, binding.btnRearPositionClose);
        EventBus.getDefault().post(new ChangeBackCreamLocationEvent(1));
        toastRearCameraSwitch(1);
    }


    /**
     * Same throttle and steps as onRearCameraLeftTopClick, posting position 2.
     */
    void onRearCameraRightTopClick(View v) {
        if (openTooFrequency()) return;
        lastClickVideoTime = System.currentTimeMillis();
        activeButtonThree(binding.btnRearPositionRightTop, binding.btnRearPositionLeftTop, binding.btnRearPositionClose);
        EventBus.getDefault().post(new ChangeBackCreamLocationEvent(2));
        toastRearCameraSwitch(2);
    }


    /**
     * Same throttle and steps as onRearCameraLeftTopClick, posting position 3.
     */
    void onRearCameraCloseClick(View v) {
        if (openTooFrequency()) return;
        lastClickVideoTime = System.currentTimeMillis();
        activeButtonThree(binding.btnRearPositionClose, binding.btnRearPositionLeftTop, binding.btnRearPositionRightTop);
        EventBus.getDefault().post(new ChangeBackCreamLocationEvent(3));
        toastRearCameraSwitch(3);
    }

    /**
     * Maps 1 and 2 to corner names and 3 to the close label; any other value returns without a
     * toast.
     */
    private void toastRearCameraSwitch(int rearCamera) {
        String name = "关闭";
        if (rearCamera == 1) {
            name = "左上角";
        } else if (rearCamera == 2) {
            name = "右上角";
        } else if (rearCamera != 3) {
            return;
        }
        ToastUtils.showToast(requireContext(), "后置摄像头：" + name);
    }

    @Override
    public void onClick(View v) {
        // Each save label posts a ChangeControlSettingParamEvent with its own code: 0 for middle
        // position, 2 for direction dynamics, 3 for accelerator dynamics.
        switch (v.getId()) {
            case R.id.tvSaveDirectionMiddlePosition:
                EventBus.getDefault().post(new ChangeControlSettingParamEvent(0));
                break;
            case R.id.tvSaveDirectionDynamics:
                EventBus.getDefault().post(new ChangeControlSettingParamEvent(2));
                break;
            case R.id.tvSaveAcceleratorDynamics:
                EventBus.getDefault().post(new ChangeControlSettingParamEvent(3));
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int actualProgress, boolean fromUser) {
        // Runs for user and programmatic changes alike, since fromUser is not checked. It shows
        // and stores progress plus min: with min 10 and progress 15, both the label and
        // CarConstant get 25.
        switch (seekBar.getId()) {
            case R.id.seekbarDirectionMiddlePosition:
                binding.tvDirectionMiddlePosition.setText(String.valueOf(seekBar.getProgress() + directionMiddleMin));
                CarConstant.direction = seekBar.getProgress() + directionMiddleMin;
                break;
            case R.id.seekbarDirectionDynamics:
                binding.tvDirectionDynamics.setText(String.valueOf(seekBar.getProgress() + directionDynamicsMin));
                CarConstant.directionDynamics = seekBar.getProgress() + directionDynamicsMin;
                break;
            case R.id.seekbarAcceleratorDynamics:
                binding.tvAcceleratorDynamics.setText(String.valueOf(seekBar.getProgress() + acceleratorDynamicsMin));
                CarConstant.acceleratorDynamics = seekBar.getProgress() + acceleratorDynamicsMin;
                break;
        }
    }

    /**
     * At drag start the control flags are cleared, and in app control mode (4) the UDP command
     * task is started again.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        initSetControl();
        if (4 == CarConstant.isBinding) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    public class OnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            initSetControl();
            switch (v.getId()) {
                case R.id.directionMiddlePositionMinus:
                case R.id.directionDynamicsMinus:
                case R.id.acceleratorDynamicsMinus:
                    if (4 == CarConstant.isBinding) {
                        UdpUtils.getUdpUtils().initSendCMDTask();
                    }
                    selectedMinusViewId = v.getId();
                    onTouchChange("minus", event.getAction());
                    break;
                case R.id.directionMiddlePositionAdd:
                case R.id.directionDynamicsAdd:
                case R.id.acceleratorDynamicsAdd:
                    if (4 == CarConstant.isBinding) {
                        UdpUtils.getUdpUtils().initSendCMDTask();
                    }
                    selectedAddViewId = v.getId();
                    onTouchChange("plus", event.getAction());
                    break;
            }
            return true;
        }
    }

    /**
     * DOWN starts a new repeat thread and sets the flag. UP or CANCEL clears it, so the loop ends
     * after its current sleep. MOVE sets it again only if a thread was created earlier.
     */
    private void onTouchChange(String tag, int action) {
        switch (tag) {
            case "minus":
                if (action == MotionEvent.ACTION_DOWN) {
                    minusThread = new MinusThread();
                    isOnLongClick = true;
                    minusThread.start();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (minusThread != null) {
                        isOnLongClick = false;
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (minusThread != null) {
                        isOnLongClick = true;
                    }
                }
                break;
            case "plus":
                if (action == MotionEvent.ACTION_DOWN) {
                    plusThread = new PlusThread();
                    isOnLongClick = true;
                    plusThread.start();
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (plusThread != null) {
                        isOnLongClick = false;
                    }
                } else if (action == MotionEvent.ACTION_MOVE) {
                    if (plusThread != null) {
                        isOnLongClick = true;
                    }
                }
                break;
        }
    }


    /**
     * True when less than 3000 ms have passed since the last accepted click. For example, last at
     * 10000 and now 12500 gives 2500, so the click is blocked; at 13000 it passes. The caller
     * updates the timestamp.
     */
    public synchronized boolean openTooFrequency() {
        long now = System.currentTimeMillis();
        return now - lastClickVideoTime < 3000;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        binding = LayoutShareDrivingSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        CarConstant.restoreDriveParamFromServer();
        initSetControl();
    }

    /**
     * The first button gets the selected background and dark text; the other three get the default
     * background and the 20% white color. All four get the default typeface.
     */
    private void activeButtonFour(AppCompatButton valueBtn, AppCompatButton one, AppCompatButton two, AppCompatButton three) {
        valueBtn.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_driving_setting_num_selected));
        valueBtn.setTextColor(Color.parseColor("#1A1A1A"));
        int colorDefault = ContextCompat.getColor(requireContext(), R.color.color_white_20p);
        one.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_driving_setting_num_default));
        one.setTextColor(colorDefault);
        two.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_driving_setting_num_default));
        two.setTextColor(colorDefault);
        three.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_driving_setting_num_default));
        three.setTextColor(colorDefault);
        Typeface font = Typeface.DEFAULT;
        valueBtn.setTypeface(font);
        one.setTypeface(font);
        two.setTypeface(font);
        three.setTypeface(font);
    }

    /**
     * Three-button version of activeButtonFour with the same styling rule.
     */
    private void activeButtonThree(AppCompatButton valueBtn, AppCompatButton one, AppCompatButton two) {
        valueBtn.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_driving_setting_num_selected));
        valueBtn.setTextColor(Color.parseColor("#1A1A1A"));
        int colorDefault = ContextCompat.getColor(requireContext(), R.color.color_white_20p);
        one.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_driving_setting_num_default));
        one.setTextColor(colorDefault);
        two.setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_driving_setting_num_default));
        two.setTextColor(colorDefault);
        Typeface font = Typeface.DEFAULT;
        valueBtn.setTypeface(font);
        one.setTypeface(font);
        two.setTypeface(font);
    }


    /**
     * The spacing is 12 dp in pixels: the first visible item gets 0, each later visible item gets
     * the spacing, and hidden items get 0. At density 2 with the app button hidden, handle gets 0
     * and steering gets 24 px.
     */
    private void applyRemoteControlItemMargins() {
        int marginPx = Math.round(12f * getResources().getDisplayMetrics().density);
        boolean hasVisible = false;
        View[] items = {
                binding.rbAppControl,
                binding.rbHandleControl,
                binding.rbSteeringWheelControl};
        for (View item : items) {
            RadioGroup.LayoutParams lp = (RadioGroup.LayoutParams) item.getLayoutParams();
            if (lp == null) {
                continue;
            }
            if (item.getVisibility() != View.VISIBLE) {
                lp.setMarginStart(0);
            } else {
                lp.setMarginStart(hasVisible ? marginPx : 0);
                hasVisible = true;
            }
            item.setLayoutParams(lp);
        }
    }

    /**
     * Same spacing rule applied to the four definition options after their visibility is set.
     */
    private void applyVideoResolutionItemMargins() {
        int marginPx = Math.round(12f * getResources().getDisplayMetrics().density);
        boolean hasVisible = false;
        View[] items = {
                binding.rbOutdoorDefinition,
                binding.rbSuperDefinition,
                binding.rbHighDefinition,
                binding.rbNormalDefinition};
        for (View item : items) {
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) item.getLayoutParams();
            if (lp == null) {
                continue;
            }
            if (item.getVisibility() != View.VISIBLE) {
                lp.setMarginStart(0);
            } else {
                lp.setMarginStart(hasVisible ? marginPx : 0);
                hasVisible = true;
            }
            item.setLayoutParams(lp);
        }
    }

    /**
     * Same spacing rule applied to the three rear-camera buttons.
     */
    private void applyRearCameraButtonMargins() {
        int marginPx = Math.round(12f * getResources().getDisplayMetrics().density);
        boolean hasVisible = false;
        View[] buttons = {
                binding.btnRearPositionLeftTop,
                binding.btnRearPositionRightTop,
                binding.btnRearPositionClose};
        for (View button : buttons) {
            LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) button.getLayoutParams();
            if (lp == null) {
                continue;
            }
            if (button.getVisibility() != View.VISIBLE) {
                lp.setMarginStart(0);
            } else {
                lp.setMarginStart(hasVisible ? marginPx : 0);
                hasVisible = true;
            }
            button.setLayoutParams(lp);
        }
    }

}
