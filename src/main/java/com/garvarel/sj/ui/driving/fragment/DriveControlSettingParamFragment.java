/*
 * Lets the user tune four driving values (direction middle, accelerator middle, direction
 * dynamics, accelerator dynamics) with seek bars and hold-to-repeat minus/plus buttons. Each bar's
 * range comes from the min/max pairs in CarConstant, its progress is an offset from the min, and
 * every progress change writes the absolute value back into the matching CarConstant field and its
 * label. Holding a minus or plus button starts a background thread that posts a message every 100
 * ms to mHandler, which steps the chosen bar by one. Save buttons post a
 * ChangeControlSettingParamEvent carrying an index 0 to 3. Before any touch, drag or save, the
 * CarConstant channel-set flags are cleared, and for touches and drags initSendCMDTask is called
 * when isBinding is 4.
 */
package com.garvarel.sj.ui.driving.fragment;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvarel.sj.R;
import com.garvarel.sj.databinding.FragmentDriveControlSettingParamBinding;
import com.garvarel.sj.ui.driving.event.ChangeControlSettingParamEvent;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.CarDetailBean;
import com.garvarel.sj.ui.driving.utils.UdpUtils;

public class DriveControlSettingParamFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Set in onCreateView, so initData and onResume can use it only after inflation; onResume
     * checks it for null.
     */
    FragmentDriveControlSettingParamBinding dataBinding;

    CarDetailBean carDetailBean;

    // 方向中位值、油门中位值范围
    private int directionMiddleMin, directionMiddleMax, acceleratorMiddleMin, acceleratorMiddleMax,
        directionDynamicsMin, directionDynamicsMax, acceleratorDynamicsMin, acceleratorDynamicsMax;
    /**
     * Read by MinusThread, which loops while it is true. PlusThread reads isOnPlusLongClick.
     */
    private boolean isOnLongClick = false;
    /**
     * Set true on ACTION_DOWN and ACTION_MOVE of a plus button and false on ACTION_UP or
     * ACTION_CANCEL; PlusThread stops at its next loop check after it turns false.
     */
    private boolean isOnPlusLongClick = false;
    /**
     * Last pressed minus and plus button ids; mHandler reads them on each step to pick which seek
     * bar to move, so pressing another button redirects the repeating steps to that bar.
     */
    private int selectedAddViewId, selectedMinusViewId;

    /**
     * Called from onViewCreated; copies the ranges, sizes and labels the bars, wires the
     * listeners, then loads the stored CarConstant values into the bars.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        // 方向中位值、油门中位值范围
        directionMiddleMin = CarConstant.directionMin;
        directionMiddleMax = CarConstant.directionMax;
        acceleratorMiddleMin = CarConstant.acceleratorMin;
        acceleratorMiddleMax = CarConstant.acceleratorMax;
        directionDynamicsMin = CarConstant.directionDynamicsMin;
        directionDynamicsMax = CarConstant.directionDynamicsMax;
        acceleratorDynamicsMin = CarConstant.acceleratorDynamicsMin;
        acceleratorDynamicsMax = CarConstant.acceleratorDynamicsMax;

        // An inverted pair has its max raised to its min, so setMax never gets a negative value;
        // for example min 120 and max 100 gives a bar with max 0 that can only show 120.
        if (directionMiddleMin > directionMiddleMax) {
            directionMiddleMax = directionMiddleMin;
        }
        if (acceleratorMiddleMin > acceleratorMiddleMax) {
            acceleratorMiddleMax = acceleratorMiddleMin;
        }
        if (directionDynamicsMin > directionDynamicsMax) {
            directionDynamicsMax = directionDynamicsMin;
        }
        if (acceleratorDynamicsMin > acceleratorDynamicsMax) {
            acceleratorDynamicsMax = acceleratorDynamicsMin;
        }

        // 设置样式
        dataBinding.seekbarDirectionMiddlePosition.setMax(directionMiddleMax - directionMiddleMin);
        dataBinding.seekbarAcceleratorMiddlePosition.setMax(acceleratorMiddleMax - acceleratorMiddleMin);
        dataBinding.seekbarDirectionDynamics.setMax(directionDynamicsMax - directionDynamicsMin);
        dataBinding.seekbarAcceleratorDynamics.setMax(acceleratorDynamicsMax - acceleratorDynamicsMin);

        // 显示最小值、最大值
        dataBinding.tvDirectionMiddlePositionMin.setText(String.valueOf(directionMiddleMin));
        dataBinding.tvDirectionMiddlePositionMax.setText(String.valueOf(directionMiddleMax));
        dataBinding.tvAcceleratorMiddlePositionMin.setText(String.valueOf(acceleratorMiddleMin));
        dataBinding.tvAcceleratorMiddlePositionMax.setText(String.valueOf(acceleratorMiddleMax));

        dataBinding.tvDirectionDynamicsMin.setText(String.valueOf(directionDynamicsMin));
        dataBinding.tvDirectionDynamicsMax.setText(String.valueOf(directionDynamicsMax));
        dataBinding.tvAcceleratorDynamicsMin.setText(String.valueOf(acceleratorDynamicsMin));
        dataBinding.tvAcceleratorDynamicsMax.setText(String.valueOf(acceleratorDynamicsMax));

        // All four bars share this fragment as listener, and onProgressChanged tells them apart by
        // view id.
        dataBinding.seekbarDirectionMiddlePosition.setOnSeekBarChangeListener(this);
        dataBinding.seekbarAcceleratorMiddlePosition.setOnSeekBarChangeListener(this);
        dataBinding.seekbarDirectionDynamics.setOnSeekBarChangeListener(this);
        dataBinding.seekbarAcceleratorDynamics.setOnSeekBarChangeListener(this);

        dataBinding.tvSaveDirectionMiddlePosition.setOnClickListener(this);
        dataBinding.tvSaveAcceleratorMiddlePosition.setOnClickListener(this);
        dataBinding.tvSaveDirectionDynamics.setOnClickListener(this);
        dataBinding.tvSaveAcceleratorDynamics.setOnClickListener(this);

        // One listener serves all eight minus/plus buttons and routes by view id.
        OnTouchListener onTouchListener = new OnTouchListener();
        dataBinding.directionMiddlePositionMinus.setOnTouchListener(onTouchListener);
        dataBinding.directionMiddlePositionAdd.setOnTouchListener(onTouchListener);
        dataBinding.acceleratorMiddlePositionMinus.setOnTouchListener(onTouchListener);
        dataBinding.acceleratorMiddlePositionAdd.setOnTouchListener(onTouchListener);
        dataBinding.directionDynamicsMinus.setOnTouchListener(onTouchListener);
        dataBinding.directionDynamicsAdd.setOnTouchListener(onTouchListener);
        dataBinding.acceleratorDynamicsMinus.setOnTouchListener(onTouchListener);
        dataBinding.acceleratorDynamicsAdd.setOnTouchListener(onTouchListener);

        // 设置方向中位值、油门中位值
        dataBinding.seekbarDirectionMiddlePosition.setProgress(clampToSeekBar(CarConstant.direction, directionMiddleMin, dataBinding.seekbarDirectionMiddlePosition.getMax()));
        dataBinding.seekbarAcceleratorMiddlePosition.setProgress(clampToSeekBar(CarConstant.accelerator, acceleratorMiddleMin, dataBinding.seekbarAcceleratorMiddlePosition.getMax()));
        dataBinding.seekbarDirectionDynamics.setProgress(clampToSeekBar(CarConstant.directionDynamics, directionDynamicsMin, dataBinding.seekbarDirectionDynamics.getMax()));
        dataBinding.seekbarAcceleratorDynamics.setProgress(clampToSeekBar(CarConstant.acceleratorDynamics, acceleratorDynamicsMin, dataBinding.seekbarAcceleratorDynamics.getMax()));
        // SeekBar only notifies its listener when progress actually changes, so a stored value
        // that maps to the current progress would leave the label blank; calling onProgressChanged
        // directly fills every label and writes the clamped value back, so direction 2500 with
        // range 1000 to 2000 becomes 2000 in CarConstant.
        onProgressChanged(dataBinding.seekbarDirectionMiddlePosition, dataBinding.seekbarDirectionMiddlePosition.getProgress(), false);
        onProgressChanged(dataBinding.seekbarAcceleratorMiddlePosition, dataBinding.seekbarAcceleratorMiddlePosition.getProgress(), false);
        onProgressChanged(dataBinding.seekbarDirectionDynamics, dataBinding.seekbarDirectionDynamics.getProgress(), false);
        onProgressChanged(dataBinding.seekbarAcceleratorDynamics, dataBinding.seekbarAcceleratorDynamics.getProgress(), false);
    }

    /**
     * Private constructor, so only the fragment creates it. Returning true consumes every event,
     * which keeps ACTION_MOVE, ACTION_UP and ACTION_CANCEL of the same gesture coming to this
     * listener.
     */
    public class OnTouchListener implements View.OnTouchListener {
        private OnTouchListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Runs on every touch event, including each ACTION_MOVE, not only on the first press.
            initSetControl();

            switch (v.getId()) {
                case R.id.direction_middle_position_minus: // 方向中位值
                case R.id.accelerator_middle_position_minus: // 油门中位值
                case R.id.direction_dynamics_minus: // 方向动力
                case R.id.accelerator_dynamics_minus: // 油门动力
                    // With isBinding 4, initSendCMDTask is called on every touch event of these
                    // buttons.
                    if (4 == CarConstant.isBinding) {
                        UdpUtils.getUdpUtils().initSendCMDTask();
                    }
                    // Stored before onTouchChange starts the thread, so the first step message
                    // already finds the right bar.
                    selectedMinusViewId = v.getId();
                    onTouchChange("minus", event.getAction());
                    break;
                case R.id.direction_middle_position_add: // 方向中位值
                case R.id.accelerator_middle_position_add: // 油门中位值
                case R.id.direction_dynamics_add: // 方向动力
                case R.id.accelerator_dynamics_add: // 油门动力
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
     * Resets fourteen CarConstant flags: the left and right direction flags and the set and
     * open-set flags for channels 3 to 8. Called before each button touch event, each drag start
     * and each save click.
     */
    private void initSetControl() {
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

    /**
     * Runs on the creating thread's looper, or the main looper if that thread has none. Message 1
     * moves the last pressed minus bar down by one and message 2 moves the last pressed plus bar
     * up by one; each setProgress then goes through onProgressChanged, which updates the label and
     * CarConstant.
     */
    private final Handler mHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    switch (selectedMinusViewId) {
                        case R.id.direction_middle_position_minus:{ // 方向中位值
                            // At 0 the message is dropped; the thread keeps posting while the
                            // button is held, so each later message is also dropped until release.
                            if (dataBinding.seekbarDirectionMiddlePosition.getProgress() == 0) {
                                return;
                            }
                            dataBinding.seekbarDirectionMiddlePosition.setProgress(
                                dataBinding.seekbarDirectionMiddlePosition.getProgress() - 1
                            );
                            break;
                        }
                        case R.id.accelerator_middle_position_minus:{ // 油门中位值
                            if (dataBinding.seekbarAcceleratorMiddlePosition.getProgress() == 0) {
                                return;
                            }
                            dataBinding.seekbarAcceleratorMiddlePosition.setProgress(
                                dataBinding.seekbarAcceleratorMiddlePosition.getProgress() - 1
                            );
                            break;
                        }
                        case R.id.direction_dynamics_minus: { // 方向动力
                            if (dataBinding.seekbarDirectionDynamics.getProgress() == 0) {
                                return;
                            }
                            dataBinding.seekbarDirectionDynamics.setProgress(
                                dataBinding.seekbarDirectionDynamics.getProgress() - 1
                            );
                            break;
                        }
                        case R.id.accelerator_dynamics_minus: { // 油门动力
                            if (dataBinding.seekbarAcceleratorDynamics.getProgress() == 0) {
                                return;
                            }
                            dataBinding.seekbarAcceleratorDynamics.setProgress(
                                dataBinding.seekbarAcceleratorDynamics.getProgress() - 1
                            );
                            break;
                        }
                    }
                    break;
                case 2:
                    switch (selectedAddViewId) {
                        case R.id.direction_middle_position_add:{ // 方向中位值
                            // At the bar's max the step is dropped, mirroring the zero check on
                            // the minus side.
                            if (dataBinding.seekbarDirectionMiddlePosition.getProgress() == dataBinding.seekbarDirectionMiddlePosition.getMax()) {
                                return;
                            }
                            dataBinding.seekbarDirectionMiddlePosition.setProgress(
                                dataBinding.seekbarDirectionMiddlePosition.getProgress() + 1
                            );
                            break;
                        }
                        case R.id.accelerator_middle_position_add:{ // 油门中位值
                            if (dataBinding.seekbarAcceleratorMiddlePosition.getProgress() == dataBinding.seekbarAcceleratorMiddlePosition.getMax()) {
                                return;
                            }
                            dataBinding.seekbarAcceleratorMiddlePosition.setProgress(
                                dataBinding.seekbarAcceleratorMiddlePosition.getProgress() + 1
                            );
                            break;
                        }
                        case R.id.direction_dynamics_add: { // 方向动力
                            if (dataBinding.seekbarDirectionDynamics.getProgress() == dataBinding.seekbarDirectionDynamics.getMax()) {
                                return;
                            }
                            dataBinding.seekbarDirectionDynamics.setProgress(
                                dataBinding.seekbarDirectionDynamics.getProgress() + 1
                            );
                            break;
                        }
                        case R.id.accelerator_dynamics_add: { // 油门动力
                            if (dataBinding.seekbarAcceleratorDynamics.getProgress() == dataBinding.seekbarAcceleratorDynamics.getMax()) {
                                return;
                            }
                            dataBinding.seekbarAcceleratorDynamics.setProgress(
                                dataBinding.seekbarAcceleratorDynamics.getProgress() + 1
                            );
                            break;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * The thread started by the latest ACTION_DOWN. Each loop also checks that it is still the
     * current thread, so a new press replaces the old thread, which exits at its next check, and
     * two quick presses do not double the step rate.
     */
    private PlusThread plusThread;
    private MinusThread minusThread;

    /**
     * Posts one step every 100 ms while isOnPlusLongClick holds and it is the current plus thread.
     * The first step comes only after the
     * first sleep, so holding for about 1 s gives about 10 steps.
     */
    public class PlusThread extends Thread {
        @Override
        public void run() {
            while (isOnPlusLongClick && plusThread == this) {
                try {
                    Thread.sleep(100);
                    mHandler.sendEmptyMessage(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    /**
     * Same loop as PlusThread but driven by isOnLongClick and posting message 1. The flag is
     * checked only before each sleep, so a tap released within the first 100 ms still produces
     * exactly one step, posted after that sleep.
     */
    public class MinusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick && minusThread == this) {
                try {
                    Thread.sleep(100);
                    mHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }
    }

    // Long press: starts or stops the repeating "minus" / "plus" thread
    private void onTouchChange(String state, int action) {
        // state picks the minus or plus pair of thread and flag; ACTION_DOWN starts a new thread,
        // ACTION_UP and ACTION_CANCEL clear the flag, and ACTION_MOVE sets it again, each only
        // touching its own pair.
        switch (state) {
            case "minus":
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // The field is assigned and the flag set before start, so the new thread's
                        // first check sees both the flag true and itself as the current thread.
                        minusThread = new MinusThread();
                        isOnLongClick = true;
                        minusThread.start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (minusThread != null) {
                            isOnLongClick = false;
                        }
                        break;
                    // Keeps the repeat running while the finger moves; the null check skips this
                    // when no thread has been created yet.
                    case MotionEvent.ACTION_MOVE:
                        if (minusThread != null) {
                            isOnLongClick = true;
                        }
                        break;
                }
                break;
            case "plus":
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        plusThread = new PlusThread();
                        isOnPlusLongClick = true;
                        plusThread.start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (plusThread != null) {
                            isOnPlusLongClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (plusThread != null) {
                            isOnPlusLongClick = true;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Inflates without attaching to container; the fragment manager adds the returned root.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBinding = FragmentDriveControlSettingParamBinding.inflate(inflater, container, false);
        return dataBinding.getRoot();
    }

    /**
     * initData runs here, after the binding from onCreateView exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Drops step messages still queued on mHandler.
     */
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Fires for user drags, handler steps, setProgress in initData and onResume, and direct calls;
     * fromUser is ignored, so every change writes through. With acceleratorMiddleMin 1000 and
     * progress 37, the label shows 1037 and CarConstant.accelerator becomes 1037.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekbar_direction_middle_position: // 方向中位值
                dataBinding.tvDirectionMiddlePosition.setText(String.valueOf(seekBar.getProgress() + directionMiddleMin));
                CarConstant.direction = seekBar.getProgress() + directionMiddleMin;
                break;
            case R.id.seekbar_accelerator_middle_position: // 油门中位值
                dataBinding.tvAcceleratorMiddlePosition.setText(String.valueOf(seekBar.getProgress() + acceleratorMiddleMin));
                CarConstant.accelerator = seekBar.getProgress() + acceleratorMiddleMin;
                break;
            case R.id.seekbar_direction_dynamics: // 方向动力
                dataBinding.tvDirectionDynamics.setText(String.valueOf(seekBar.getProgress() + directionDynamicsMin));
                CarConstant.directionDynamics = seekBar.getProgress() + directionDynamicsMin;
                break;
            case R.id.seekbar_accelerator_dynamics: // 油门动力
                dataBinding.tvAcceleratorDynamics.setText(String.valueOf(seekBar.getProgress() + acceleratorDynamicsMin));
                CarConstant.acceleratorDynamics = seekBar.getProgress() + acceleratorDynamicsMin;
                break;
        }
    }

    /**
     * Reloads the CarConstant values on each resume so the bars match them; labels then update
     * only for bars whose progress actually changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (dataBinding == null) return;
        // 设置方向中位值、油门中位值
        dataBinding.seekbarDirectionMiddlePosition.setProgress(clampToSeekBar(CarConstant.direction, directionMiddleMin, dataBinding.seekbarDirectionMiddlePosition.getMax()));
        dataBinding.seekbarAcceleratorMiddlePosition.setProgress(clampToSeekBar(CarConstant.accelerator, acceleratorMiddleMin, dataBinding.seekbarAcceleratorMiddlePosition.getMax()));
        dataBinding.seekbarDirectionDynamics.setProgress(clampToSeekBar(CarConstant.directionDynamics, directionDynamicsMin, dataBinding.seekbarDirectionDynamics.getMax()));
        dataBinding.seekbarAcceleratorDynamics.setProgress(clampToSeekBar(CarConstant.acceleratorDynamics, acceleratorDynamicsMin, dataBinding.seekbarAcceleratorDynamics.getMax()));
    }

    /**
     * Converts an absolute value to progress and limits it to 0..max; with min 1000 and max 1000,
     * value 900 gives 0, 1500 gives 500 and 2300 gives 1000.
     */
    private int clampToSeekBar(int value, int minValue, int max) {
        int progress = value - minValue;
        if (progress < 0) {
            return 0;
        }
        return Math.min(progress, max);
    }

    /**
     * Same preparation as the button touch listener, run once when a drag starts.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        initSetControl();
        if (4 == CarConstant.isBinding) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    /**
     * Nothing to finish here, since onProgressChanged already wrote each value during the drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Index 0 is direction middle, 1 accelerator middle, 2 direction dynamics and 3 accelerator
     * dynamics; the event carries only this index, while the current value already sits in the
     * matching CarConstant field.
     */
    @Override
    public void onClick(View v) {
        initSetControl();
        switch (v.getId()) {
            case R.id.tv_save_accelerator_middle_position: // 保存 - 油门中位值
                EventBus.getDefault().post(new ChangeControlSettingParamEvent(1));
                break;
            case R.id.tv_save_direction_middle_position: // 保存 - 方向中位值
                EventBus.getDefault().post(new ChangeControlSettingParamEvent(0));
                break;
            case R.id.tv_save_accelerator_dynamics: // 保存 - 油门动力
                EventBus.getDefault().post(new ChangeControlSettingParamEvent(3));
                break;
            case R.id.tv_save_direction_dynamics: // 保存 - 方向动力
                EventBus.getDefault().post(new ChangeControlSettingParamEvent(2));
                break;
        }
    }

}
