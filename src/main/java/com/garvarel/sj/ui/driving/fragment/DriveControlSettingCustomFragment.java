/*
 * Lets the user tune an open value and a close value for each of six channels (indices 0 to 5,
 * shown as channels 3 to 8), stored in shared static fields and arrays of CarConstant. Each
 * SeekBar's progress is an offset from the selected channel's minimum, so the value equals min
 * plus progress. Its change listener copies each user change into that channel's CarConstant
 * fields and set-flags after clearing all flags. Holding a plus or minus button starts a thread
 * that posts a message every 100 ms to mHandler, which steps the matching SeekBar by one, so held
 * presses travel the same listener path as drags. The fragment registers with EventBus while its
 * view exists: it listens for RefreshChannelUiEvent and posts ChangeControlSettingCustomEvent for
 * the selected channel.
 */
package com.garvarel.sj.ui.driving.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.garvarel.sj.R;
import com.garvarel.sj.databinding.FragmentDriveControlSettingCustomBinding;
import com.garvarel.sj.ui.driving.event.ChangeControlSettingCustomEvent;
import com.garvarel.sj.ui.driving.event.RefreshChannelUiEvent;
import com.garvarel.sj.ui.driving.utils.CarConstant;
import com.garvarel.sj.ui.driving.utils.UdpUtils;

import org.greenrobot.eventbus.ThreadMode;

public class DriveControlSettingCustomFragment extends BaseFragment {
    /**
     * Set in onCreateView; initView and the event handler read views through it, so both need
     * onCreateView to have run first.
     */
    FragmentDriveControlSettingCustomBinding binding;
    private ViewGroup tongDaoDetail;
    private TextView tvOpenMin;
    private TextView tvOpenMax;
    private TextView tvCloseMin;
    private TextView tvCloseMax;
    private TextView tvOpenValue;
    private ImageView ivOpenMinus;
    private ImageView ivOpenAdd;
    private SeekBar seekbarOpenValue;
    private ImageView ivCloseMinus;
    private TextView tvCloseValue;
    private SeekBar seekbarCloseValue;
    private ImageView ivCloseAdd;
    //选中的通道下标：0-5，对应通道3-8
    private int selectTDIndex = 0;
    /**
     * Shared run flag for both repeat threads, which read it off the main thread; hence volatile.
     */
    private volatile boolean isOnLongClick = false;
    private boolean isSyncingChannelUi = false;
    /**
     * Each repeat thread keeps looping only while this field still refers to it, so assigning null
     * or a new thread ends the old loop.
     */
    private volatile PlusThread plusThread;
    private volatile MinusThread minusThread;
    /**
     * Id of the last add button pressed; message 2 in mHandler uses it to pick which SeekBar to
     * raise.
     */
    private int selectedAddViewId;
    /**
     * Id of the last minus button pressed; message 1 in mHandler uses it to pick which SeekBar to
     * lower.
     */
    private int selectedMinusViewId;
    /**
     * Bound to the looper of the thread that builds the fragment, or the main looper if it has
     * none, so the repeat threads never touch views themselves. Message 2 raises and message 1
     * lowers the chosen SeekBar by one step, doing nothing at its max or at 0.
     */
    private final Handler mHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 2:
                    switch (selectedAddViewId) {
                        case R.id.ivTdCloseAdd:
                            if (seekbarCloseValue.getProgress() == seekbarCloseValue.getMax()) {
                                return;
                            }
                            // The setProgress call runs the SeekBar's change listener, which
                            // writes the new value into CarConstant.
                            seekbarCloseValue.setProgress(seekbarCloseValue.getProgress() + 1);
                            break;
                        case R.id.ivTdOpenAdd:
                            if (seekbarOpenValue.getProgress() == seekbarOpenValue.getMax()) {
                                return;
                            }
                            seekbarOpenValue.setProgress(seekbarOpenValue.getProgress() + 1);
                            break;
                    }
                    break;
                case 1:
                    switch (selectedMinusViewId) {
                        case R.id.ivTdCloseMinus:
                            if (seekbarCloseValue.getProgress() == 0) {
                                return;
                            }
                            seekbarCloseValue.setProgress(seekbarCloseValue.getProgress() - 1);
                            break;
                        case R.id.ivTdOpenMinus:
                            if (seekbarOpenValue.getProgress() == 0) {
                                return;
                            }
                            seekbarOpenValue.setProgress(seekbarOpenValue.getProgress() - 1);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registers for EventBus before inflating. The isRegistered check stops a second registration
     * when the view is recreated while the fragment instance is kept.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentDriveControlSettingCustomBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in step with onCreateView, so no refresh event reaches a torn-down view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, then reloads range labels, bars and values for the selected
     * channel from CarConstant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChannelUiEvent(RefreshChannelUiEvent event) {
        if (binding != null) {
            Log.e("ChannelUi","event");
            applySelectedChannelUI();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // The detail panel holds both bars, the plus and minus buttons and the min/max labels
        // looked up below.
        tongDaoDetail = binding.clTongDaoDetail.getRoot();
        tongDaoDetail.setVisibility(View.VISIBLE);
        // The variable names do not match the actions wired at the end: tvSave runs onApplyClick,
        // tvSwitch and ivUpDown both swap values, and tvReset runs onCancelClick.
        TextView cancel = (TextView) binding.getRoot().findViewById(R.id.tvSave);
        TextView confirm = (TextView) binding.getRoot().findViewById(R.id.tvSwitch);
        ImageView exchange = (ImageView) binding.getRoot().findViewById(R.id.ivUpDown);
        TextView set2Default2 = (TextView) binding.getRoot().findViewById(R.id.tvReset);
        RadioGroup rgChannel = binding.getRoot().findViewById(R.id.rgChList);
        tvOpenValue = binding.getRoot().findViewById(R.id.tvTdOpenVal);
        ivOpenMinus = binding.getRoot().findViewById(R.id.ivTdOpenMinus);
        seekbarOpenValue = binding.getRoot().findViewById(R.id.seekbarTdOpenVal);
        ivOpenAdd = binding.getRoot().findViewById(R.id.ivTdOpenAdd);
        ivCloseMinus = binding.getRoot().findViewById(R.id.ivTdCloseMinus);
        tvCloseValue = binding.getRoot().findViewById(R.id.tvTdCloseVal);
        seekbarCloseValue = binding.getRoot().findViewById(R.id.seekbarTdCloseVal);
        ivCloseAdd = binding.getRoot().findViewById(R.id.ivTdCloseAdd);
        tvOpenMin = binding.getRoot().findViewById(R.id.tvTdOpenMin);
        tvOpenMax = binding.getRoot().findViewById(R.id.tvTdOpenMax);
        tvCloseMin = binding.getRoot().findViewById(R.id.tvTdCloseMin);
        tvCloseMax = binding.getRoot().findViewById(R.id.tvTdCloseMax);
        rgChannel.setOnCheckedChangeListener((group, checkedId) -> onChannelChecked(group, checkedId));
        seekbarOpenValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar adjuster, int value, boolean fromUser) {
                // The value is the channel's open minimum plus progress. With openMin 1000 and
                // progress 250 the label shows 1250, and on a user change, with index 2 selected,
                // ch5OpenVal, ch5OpenSet and channelOpenCurrent[2] all become 1250.
                int openValue = getOpenMin() + value;
                tvOpenValue.setText(String.valueOf(openValue));
                // While applySelectedChannelUI is loading a channel, only the label is updated, so
                // loading never marks a channel as set or overwrites its stored values.
                if (isSyncingChannelUi) {
                    return;
                }
                // Clears every direction and channel flag first, so afterwards only the flags for
                // the edited channel are true.
                initSetControl();
                if (selectTDIndex == 0) {
                    CarConstant.ch3OpenVal = openValue;
                    CarConstant.isCH3Set = true;
                    CarConstant.isCH3OpenSet = true;
                    CarConstant.ch3OpenSet = CarConstant.ch3OpenVal;
                } else if (1 == selectTDIndex) {
                    CarConstant.ch4OpenVal = openValue;
                    CarConstant.isCH4Set = true;
                    CarConstant.isCH4OpenSet = true;
                    CarConstant.ch4OpenSet = CarConstant.ch4OpenVal;
                } else if (2 == selectTDIndex) {
                    CarConstant.ch5OpenVal = openValue;
                    CarConstant.isCH5Set = true;
                    CarConstant.isCH5OpenSet = true;
                    CarConstant.ch5OpenSet = CarConstant.ch5OpenVal;
                } else if (3 == selectTDIndex) {
                    CarConstant.ch6OpenVal = openValue;
                    CarConstant.isCH6Set = true;
                    CarConstant.isCH6OpenSet = true;
                    CarConstant.ch6OpenSet = CarConstant.ch6OpenVal;
                } else if (4 == selectTDIndex) {
                    CarConstant.ch7OpenVal = openValue;
                    CarConstant.isCH7Set = true;
                    CarConstant.isCH7OpenSet = true;
                    CarConstant.ch7OpenSet = CarConstant.ch7OpenVal;
                } else if (5 == selectTDIndex) {
                    CarConstant.ch8OpenVal = openValue;
                    CarConstant.isCH8Set = true;
                    CarConstant.isCH8OpenSet = true;
                    CarConstant.ch8OpenSet = CarConstant.ch8OpenVal;
                }
                CarConstant.channelOpenCurrent[selectTDIndex] = openValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // When CarConstant.isBinding equals 4, calls UdpUtils' initSendCMDTask as a drag
                // begins.
                if (4 == CarConstant.isBinding) {
                    UdpUtils.getUdpUtils().initSendCMDTask();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekbarCloseValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar adjuster, int value, boolean fromUser) {
                // Close side of the same scheme. It sets the channel's isCHnSet flag and close
                // fields but no open flag, so the open flags stay cleared by initSetControl.
                int closeValue = getCloseMin() + value;
                tvCloseValue.setText(String.valueOf(closeValue));
                if (isSyncingChannelUi) {
                    return;
                }
                initSetControl();
                if (selectTDIndex == 0) {
                    CarConstant.ch3CloseVal = closeValue;
                    CarConstant.isCH3Set = true;
                    CarConstant.ch3CloseSet = CarConstant.ch3CloseVal;
                } else if (1 == selectTDIndex) {
                    CarConstant.ch4CloseVal = closeValue;
                    CarConstant.isCH4Set = true;
                    CarConstant.ch4CloseSet = CarConstant.ch4CloseVal;
                } else if (2 == selectTDIndex) {
                    CarConstant.ch5CloseVal = closeValue;
                    CarConstant.isCH5Set = true;
                    CarConstant.ch5CloseSet = CarConstant.ch5CloseVal;
                } else if (3 == selectTDIndex) {
                    CarConstant.ch6CloseVal = closeValue;
                    CarConstant.isCH6Set = true;
                    CarConstant.ch6CloseSet = CarConstant.ch6CloseVal;
                } else if (4 == selectTDIndex) {
                    CarConstant.ch7CloseVal = closeValue;
                    CarConstant.isCH7Set = true;
                    CarConstant.ch7CloseSet = CarConstant.ch7CloseVal;
                } else if (5 == selectTDIndex) {
                    CarConstant.ch8CloseVal = closeValue;
                    CarConstant.isCH8Set = true;
                    CarConstant.ch8CloseSet = CarConstant.ch8CloseVal;
                }
                CarConstant.channelCloseCurrent[selectTDIndex] = closeValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (4 == CarConstant.isBinding) {
                    UdpUtils.getUdpUtils().initSendCMDTask();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Starts on channel 3. If check() changes the checked button, its listener also runs
        // onChannelChecked, and previousIndex equals 0 there, so nothing is restored. The explicit
        // call below still loads the UI when check() changes nothing.
        selectTDIndex = 0;
        rgChannel.check(R.id.rbtn_ch3);
        applySelectedChannelUI();
        // All four step buttons share one listener, which tells them apart by view id.
        OnTouchListener onTouchListener = new OnTouchListener();
        ivOpenMinus.setOnTouchListener(onTouchListener);
        ivOpenAdd.setOnTouchListener(onTouchListener);
        ivCloseMinus.setOnTouchListener(onTouchListener);
        ivCloseAdd.setOnTouchListener(onTouchListener);
        set2Default2.setOnClickListener(v -> onCancelClick(v));
        cancel.setOnClickListener(v -> onApplyClick(v));
        confirm.setOnClickListener(v -> onSwapOpenCloseClick(v));
        exchange.setOnClickListener(v -> onSwapCloseOpenClick(v));
    }

    /**
     * Touch handling for the plus and minus buttons, so a hold repeats steps instead of a single
     * click.
     */
    public class OnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Runs on every touch event, DOWN, MOVE and UP alike, clearing all set-flags each
            // time.
            initSetControl();
            switch (v.getId()) {
                case R.id.ivTdCloseAdd:
                case R.id.ivTdOpenAdd:
                    if (4 == CarConstant.isBinding) {
                        UdpUtils.getUdpUtils().initSendCMDTask();
                    }
                    selectedAddViewId = v.getId();
                    onTouchChange("plus", event.getAction());
                    break;
                case R.id.ivTdCloseMinus:
                case R.id.ivTdOpenMinus:
                    if (4 == CarConstant.isBinding) {
                        UdpUtils.getUdpUtils().initSendCMDTask();
                    }
                    selectedMinusViewId = v.getId();
                    onTouchChange("minus", event.getAction());
                    break;
                default:
                    break;
            }
            // Returns true for every view so the gesture is consumed and the later MOVE, UP and
            // CANCEL events reach this listener.
            return true;
        }
    }

    /**
     * Maps the checked radio button to selectTDIndex. An unrecognised id leaves the index
     * unchanged.
     */
    void onChannelChecked(RadioGroup group, int checkedId) {
        // RadioGroup reports NO_ID when its selection is cleared; the current channel and UI stay
        // as they are.
        if (checkedId == RadioGroup.NO_ID) {
            return;
        }
        int previousIndex = selectTDIndex;
        if (R.id.rbtn_ch3 == checkedId) {
            selectTDIndex = 0;
        } else if (R.id.rbtn_ch4 == checkedId) {
            selectTDIndex = 1;
        } else if (R.id.rbtn_ch5 == checkedId) {
            selectTDIndex = 2;
        } else if (R.id.rbtn_ch6 == checkedId) {
            selectTDIndex = 3;
        } else if (R.id.rbtn_ch7 == checkedId) {
            selectTDIndex = 4;
        } else if (R.id.rbtn_ch8 == checkedId) {
            selectTDIndex = 5;
        }
        // On a real switch, CarConstant.restoreSingleChannelFromServerIfDirty is passed the index
        // of the channel being left, before the new channel's values are shown.
        if (previousIndex != selectTDIndex) {
            CarConstant.restoreSingleChannelFromServerIfDirty(previousIndex);
        }
        applySelectedChannelUI();
    }

    /**
     * Loads the selected channel into the UI. The labels get the range ends, each bar's max
     * becomes the range width, and its progress becomes the stored value's offset.
     */
    private void applySelectedChannelUI() {
        int openMin = getOpenMin();
        int openMax = getOpenMax();
        int closeMin = getCloseMin();
        int closeMax = getCloseMax();
        int openValue = getOpenValueByIndex(selectTDIndex);
        int closeValue = getCloseValueByIndex(selectTDIndex);
        tvOpenMin.setText(String.valueOf(openMin));
        tvOpenMax.setText(String.valueOf(openMax));
        tvCloseMin.setText(String.valueOf(closeMin));
        tvCloseMax.setText(String.valueOf(closeMax));
        // The guard stays on while setMax and setProgress may run the change listeners, so loading
        // writes nothing back into CarConstant.
        isSyncingChannelUi = true;
        // A range with max below min gives a zero-width bar instead of a negative max.
        seekbarOpenValue.setMax(Math.max(0, openMax - openMin));
        seekbarCloseValue.setMax(Math.max(0, closeMax - closeMin));
        seekbarOpenValue.setProgress(toProgress(openValue, openMin, seekbarOpenValue.getMax()));
        seekbarCloseValue.setProgress(toProgress(closeValue, closeMin, seekbarCloseValue.getMax()));
        isSyncingChannelUi = false;
        // Set after the bars so the labels show the stored values even when they lie outside the
        // range and the bar is pinned at one end.
        tvOpenValue.setText(String.valueOf(openValue));
        tvCloseValue.setText(String.valueOf(closeValue));
    }

    /**
     * Clamps value minus min into 0..max. With min 1000 and max 1000: 1500 gives 500, 800 gives 0
     * and 2500 gives 1000.
     */
    private int toProgress(int value, int min, int max) {
        int progress = value - min;
        if (progress < 0) {
            return 0;
        }
        return Math.min(progress, max);
    }

    /**
     * This and the next three getters read the range ends for the selected channel only, so
     * selectTDIndex must be in 0..5.
     */
    private int getOpenMin() {
        return CarConstant.channelOpenMin[selectTDIndex];
    }

    private int getOpenMax() {
        return CarConstant.channelOpenMax[selectTDIndex];
    }

    private int getCloseMin() {
        return CarConstant.channelCloseMin[selectTDIndex];
    }

    private int getCloseMax() {
        return CarConstant.channelCloseMax[selectTDIndex];
    }

    private int getOpenValueByIndex(int index) {
        return CarConstant.channelOpenCurrent[index];
    }

    private int getCloseValueByIndex(int index) {
        return CarConstant.channelCloseCurrent[index];
    }

    /**
     * Wired to tvReset. Posts code 2 with the channel number, index plus 3, so index 0 sends
     * channel 3.
     */
    void onCancelClick(View v) {
        EventBus.getDefault().post(new ChangeControlSettingCustomEvent(2, selectTDIndex + 3));
    }

    /**
     * Wired to tvSave. Clears all set-flags, then posts code 1 with the channel number.
     */
    void onApplyClick(View v) {
        initSetControl();
        EventBus.getDefault().post(new ChangeControlSettingCustomEvent(1, selectTDIndex + 3));
    }

    void onSwapOpenCloseClick(View v) {
        switchValue();
    }

    void onSwapCloseOpenClick(View v) {
        switchValue();
    }

    /**
     * Resets the left and right direction flags, every isCHnSet flag and every isCHnOpenSet flag
     * for channels 3 to 8. Callers then set only the flags they need.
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
     * Posts message 1 every 100 ms while isOnLongClick is true and it is still minusThread, so the
     * first step comes 100 ms after DOWN. An interrupt is only logged, and the loop continues until
     * the flag is cleared or the thread is replaced.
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

    /**
     * Twin of MinusThread. It posts message 2 every 100 ms while isOnLongClick is true and it is
     * still plusThread, so mHandler raises the chosen bar.
     */
    public class PlusThread extends Thread {
        @Override
        public void run() {
            while (isOnLongClick && plusThread == this) {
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
     * mEvent is a MotionEvent action: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL. DOWN starts a new repeat
     * thread, which ends any earlier thread of the same kind. UP or CANCEL drops that thread, which
     * ends its loop, and clears isOnLongClick unless the other button's thread is still running.
     * MOVE keeps the flag set. One flag is shared by the plus and minus threads.
     */
    private void onTouchChange(String temp, int mEvent) {
        Log.w("[TAG]", "onTouchChange: " + mEvent);
        if ("minus".equals(temp)) {
            if (mEvent == 0) {
                // The field is assigned and the flag set before start(), so the new thread's first
                // loop check passes and the older minus thread's check fails.
                minusThread = new MinusThread();
                isOnLongClick = true;
                minusThread.start();
            } else if (mEvent == 1 || mEvent == 3) {
                if (minusThread != null) {
                    minusThread = null;
                    // Lifting one button keeps the shared flag on if the plus thread still runs,
                    // so the other hold continues.
                    isOnLongClick = plusThread != null;
                }
            } else if (mEvent == 2) {
                if (minusThread != null) {
                    isOnLongClick = true;
                }
            }
        } else if ("plus".equals(temp)) {
            if (mEvent == 0) {
                // Same order as the minus branch: field, then flag, then start.
                plusThread = new PlusThread();
                isOnLongClick = true;
                plusThread.start();
            } else if (mEvent == 1 || mEvent == 3) {
                if (plusThread != null) {
                    plusThread = null;
                    isOnLongClick = minusThread != null;
                }
            } else if (mEvent == 2) {
                if (plusThread != null) {
                    isOnLongClick = true;
                }
            }
        }
    }

    /**
     * Swaps the open and close values of the selected channel in its chN fields and in both
     * current arrays. The bars are then moved to show the swapped values.
     */
    private void switchValue() {
        if (selectTDIndex == 0) {
            int temp = CarConstant.ch3OpenVal;
            CarConstant.ch3OpenVal = CarConstant.ch3CloseVal;
            CarConstant.ch3CloseVal = temp;
            CarConstant.channelOpenCurrent[0] = CarConstant.ch3OpenVal;
            CarConstant.channelCloseCurrent[0] = CarConstant.ch3CloseVal;
        } else if (selectTDIndex == 1) {
            int temp = CarConstant.ch4OpenVal;
            CarConstant.ch4OpenVal = CarConstant.ch4CloseVal;
            CarConstant.ch4CloseVal = temp;
            CarConstant.channelOpenCurrent[1] = CarConstant.ch4OpenVal;
            CarConstant.channelCloseCurrent[1] = CarConstant.ch4CloseVal;
        } else if (selectTDIndex == 2) {
            int temp = CarConstant.ch5OpenVal;
            CarConstant.ch5OpenVal = CarConstant.ch5CloseVal;
            CarConstant.ch5CloseVal = temp;
            CarConstant.channelOpenCurrent[2] = CarConstant.ch5OpenVal;
            CarConstant.channelCloseCurrent[2] = CarConstant.ch5CloseVal;
        } else if (selectTDIndex == 3) {
            int temp = CarConstant.ch6OpenVal;
            CarConstant.ch6OpenVal = CarConstant.ch6CloseVal;
            CarConstant.ch6CloseVal = temp;
            CarConstant.channelOpenCurrent[3] = CarConstant.ch6OpenVal;
            CarConstant.channelCloseCurrent[3] = CarConstant.ch6CloseVal;
        } else if (selectTDIndex == 4) {
            int temp = CarConstant.ch7OpenVal;
            CarConstant.ch7OpenVal = CarConstant.ch7CloseVal;
            CarConstant.ch7CloseVal = temp;
            CarConstant.channelOpenCurrent[4] = CarConstant.ch7OpenVal;
            CarConstant.channelCloseCurrent[4] = CarConstant.ch7CloseVal;
        } else if (selectTDIndex == 5) {
            int temp = CarConstant.ch8OpenVal;
            CarConstant.ch8OpenVal = CarConstant.ch8CloseVal;
            CarConstant.ch8CloseVal = temp;
            CarConstant.channelOpenCurrent[5] = CarConstant.ch8OpenVal;
            CarConstant.channelCloseCurrent[5] = CarConstant.ch8CloseVal;
        }
        // Only progress is set here, with the guard off. When a bar's progress changes, its
        // listener clears the flags and writes min plus the clamped progress back into the channel
        // fields. With an open range of 1000..2000, a swapped-in 2500 is stored as 2000.
        int openMin = getOpenMin();
        int closeMin = getCloseMin();
        int openValue = getOpenValueByIndex(selectTDIndex);
        int closeValue = getCloseValueByIndex(selectTDIndex);
        // The open bar is updated first, so its listener's flag writes happen before the close
        // bar's listener clears all flags again.
        seekbarOpenValue.setProgress(toProgress(openValue, openMin, seekbarOpenValue.getMax()));
        seekbarCloseValue.setProgress(toProgress(closeValue, closeMin, seekbarCloseValue.getMax()));
        // When CarConstant.isBinding equals 4, initSendCMDTask is called once after the swap.
        if (4 == CarConstant.isBinding) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
    }

    /**
     * Single step up for a given bar. It calls initSendCMDTask when isBinding equals 4, then stops
     * at the bar's max. The progress change reaches CarConstant through the bar's listener.
     */
    private void add(SeekBar seekBar) {
        if (4 == CarConstant.isBinding) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
        if (seekBar.getProgress() == seekBar.getMax()) {
            return;
        }
        seekBar.setProgress(seekBar.getProgress() + 1);
    }

    /**
     * Single step down for a given bar, calling initSendCMDTask the same way and stopping at 0.
     */
    private void minus(SeekBar seekBar) {
        if (4 == CarConstant.isBinding) {
            UdpUtils.getUdpUtils().initSendCMDTask();
        }
        if (seekBar.getProgress() == 0) {
            return;
        }
        seekBar.setProgress(seekBar.getProgress() - 1);
    }

}
