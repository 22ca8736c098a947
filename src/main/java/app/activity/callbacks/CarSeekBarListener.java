/*
 * Updates a value from seek bar drags in one of two modes, set by which constructor runs. In mode
 * 0 it writes the bar's value into the RangeSnapshot that the activity keeps for the selected
 * channel key and the given ChannelState, then shows that value in the channel's value view. In
 * mode 1 it adds the activity's offset for the bar to the bar's progress and shows the sum in a
 * TextView. The activity owns the maps and the selected key, and this listener changes the stored
 * snapshot in place.
 */
package app.activity.callbacks;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garvarel.sj.ui.activity.CarDetailActivity;

import java.util.EnumMap;

import androidx.core.math.MathUtils;

/**
 * 车控详情页拖动条的进度监听。
 * <p>
 * - 模式 0：更新当前选中通道对应的 {@link RangeSnapshot#current}，并刷新该列的数值显示；
 * - 模式 1：把拖动条的真实值写入给定的文本控件。
 */
public final class CarSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Set to 0 or 1 by the constructor that ran, and never changed; onProgressChanged uses it to
     * decide how to cast target.
     */
    public final int mode;

    /**
     * Holds a ChannelState in mode 0 and a TextView in mode 1; any other type would throw
     * ClassCastException at the cast.
     */
    public final Object target;
    public final CarDetailActivity activity;

    public CarSeekBarListener(CarDetailActivity activity, ChannelState channelState) {
        this.mode = 0;
        this.activity = activity;
        this.target = channelState;
    }

    public CarSeekBarListener(TextView valueTextView, CarDetailActivity activity) {
        this.mode = 1;
        this.target = valueTextView;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                // 拖动中实时更新 activity 内存中的快照与对应列的显示
                if (seekBar == null || activity.selectedChannelKey == null) {
                    return;
                }

                // A key must be selected to get here; the two map lookups below also return
                // without storing anything if the key or the state has no entry.
                ChannelState channelState = (ChannelState) target;
                EnumMap<ChannelState, RangeSnapshot> rangeMap =
                        activity.carChannelValues.get(activity.selectedChannelKey);
                if (rangeMap == null) {
                    return;
                }

                RangeSnapshot snapshot = rangeMap.get(channelState);
                if (snapshot == null) {
                    return;
                }

                // progress 是 SeekBar 的原始增量，加上下限后限制在范围内得到真实值
                int clampedValue = MathUtils.clamp(snapshot.min + progress, snapshot.min, snapshot.max);
                // Example: min 10, max 50, progress 15 stores 25, while progress 60 gives 70 and
                // is clamped to 50; the snapshot is changed in place, so the activity's map sees
                // the new value without a put.
                snapshot.current = clampedValue;

                // 刷新对应列的“当前值”展示
                ChannelSeekBarViews views = activity.channelViews.get(channelState);
                if (views != null && views.getCurrentValueView() != null) {
                    views.getCurrentValueView().setText(String.valueOf(clampedValue));
                }
                break;

            default:
                if (seekBar != null) {
                    // Unlike mode 0, no clamp is applied: the shown value is the bar's progress
                    // plus whatever offset the activity reports for this bar.
                    int realValue = seekBar.getProgress() + activity.getSeekBarOffset(seekBar);
                    ((TextView) target).setText(String.valueOf(realValue));
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

}
