/*
 * Save button for one seek bar on the car-detail screen. It turns the bar's progress into an
 * absolute value using the activity's offset and stores it in directionValues under the control
 * type. It then sends the car info through buildSaveParams and updateCarInfo. While carInfo is
 * null a click does nothing.
 */
package app.activity.callbacks;

import android.view.View;
import android.widget.SeekBar;

import com.garvarel.sj.ui.activity.CarDetailActivity;
import com.garvarel.sj.ui.driving.utils.CarInfoBean;

import java.util.HashMap;
import java.util.Map;

public final class SeekSaveClickListener implements View.OnClickListener {
    public final CarDetailActivity activity;
    public final ControlType key;
    /**
     * The bar whose value is saved; the offset for it comes from the activity.
     */
    public final SeekBar bar;

    public SeekSaveClickListener(CarDetailActivity carDetailActivity, ControlType controlType, SeekBar seekBar) {
        this.activity = carDetailActivity;
        this.key = controlType;
        this.bar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        CarDetailActivity carDetailActivity = this.activity;
        CarInfoBean.InfoDTO infoDTO = carDetailActivity.carInfo;
        if (infoDTO != null) {
            SeekBar bar = this.bar;
            // SeekBar progress starts at 0, so the offset shifts it into the control's own range.
            // With offset -50 and progress 70, the stored value is 20.
            int progress = bar.getProgress() + carDetailActivity.getSeekBarOffset(bar);
            Map directionValues = carDetailActivity.directionValues;
            ControlType key = this.key;
            RangeSnapshot rangeSnapshot = (RangeSnapshot) directionValues.get(key);
            if (rangeSnapshot == null) {
                int seekBarOffset = carDetailActivity.getSeekBarOffset(bar);
                // The first save for a control creates a snapshot spanning offset to max plus
                // offset. With offset -50 and max 100, that gives -50..50 with the current value.
                directionValues.put(key, new RangeSnapshot(seekBarOffset, bar.getMax() + seekBarOffset, progress));
            } else {
                // Later saves only update current and keep the min and max recorded on first save.
                rangeSnapshot.current = progress;
            }
            HashMap buildSaveParams = carDetailActivity.buildSaveParams(infoDTO);
            carDetailActivity.getViewModel().updateCarInfo(buildSaveParams);
        }
    }
}
