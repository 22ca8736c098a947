/*
 * Minus and plus buttons for a seek bar on the car-detail screen. Kinds 0 and 2 step the bar down
 * by one; kind 1 and any other value step it up by one. The result is always clamped to 0..max.
 * The listener only moves the bar and sends nothing itself.
 */
package app.activity.callbacks;

import android.view.View;
import android.widget.SeekBar;

import com.garvarel.sj.ui.activity.CarDetailActivity;

import kotlin.ranges.RangesKt;

public final class SeekStepClickListener implements View.OnClickListener {
    /**
     * Even kinds 0 and 2 decrement; kind 1 and any other kind increment.
     */
    public final int kind;
    public final CarDetailActivity activity;
    /**
     * The bar this button moves; the listener changes only its progress.
     */
    public final SeekBar bar;

    public SeekStepClickListener(CarDetailActivity carDetailActivity, SeekBar seekBar, int i) {
        this.kind = i;
        this.activity = carDetailActivity;
        this.bar = seekBar;
    }

    @Override
    public final void onClick(View view) {
        CarDetailActivity carDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.getClass();
                SeekBar seekBar = this.bar;
                // coerceIn keeps the bar in range: a decrement at progress 0 stays at 0. With max
                // 10, an increment at 10 stays at 10.
                seekBar.setProgress(RangesKt.coerceIn(seekBar.getProgress() - 1, 0, seekBar.getMax()));
                return;
            case 1:
                int i2 = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.getClass();
                SeekBar seekBar2 = this.bar;
                seekBar2.setProgress(RangesKt.coerceIn(seekBar2.getProgress() + 1, 0, seekBar2.getMax()));
                return;
            case 2:
                int i3 = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.getClass();
                SeekBar seekBar3 = this.bar;
                // Same one-step decrement as kind 0.
                seekBar3.setProgress(RangesKt.coerceIn(seekBar3.getProgress() - 1, 0, seekBar3.getMax()));
                return;
            default:
                int i4 = CarDetailActivity.INITIAL_STATE;
                carDetailActivity.getClass();
                SeekBar seekBar4 = this.bar;
                // Any kind other than 0, 1 and 2 increments, the same as kind 1.
                seekBar4.setProgress(RangesKt.coerceIn(seekBar4.getProgress() + 1, 0, seekBar4.getMax()));
                return;
        }
    }
}
