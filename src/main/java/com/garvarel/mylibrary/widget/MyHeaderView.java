/*
 * Inflates the refresh_header binding into itself and sets the looping animation once. It fixes
 * its own measured height at 60 dp, whatever the parent asks. onRunning(true) starts playback and
 * onRunning(false) cancels it, so the animation runs only between those calls.
 */
package com.garvarel.mylibrary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieDrawable;
import com.garvarel.mylibrary.R;
import com.garvarel.mylibrary.databinding.RefreshHeaderBinding;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Pull-to-refresh header of every SmartRefreshLayout (set in BaseApplication): the refresh_header
 * layout, 60 dp tall, whose lottie plays the raw "refresh" animation while the layout refreshes.
 */
public class MyHeaderView extends FrameLayout implements RefreshHeader {
    private final RefreshHeaderBinding binding;
    private final int height;

    public MyHeaderView(Context context) {
        super(context);
        // 60 dp in pixels, truncated: at density 2.75 this is 165.
        height = (int) (60 * context.getResources().getDisplayMetrics().density);
        binding = RefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        binding.lottie.setAnimation(R.raw.refresh);
        // INFINITE keeps it looping until onRunning(false) cancels it.
        binding.lottie.setRepeatCount(LottieDrawable.INFINITE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY with the stored height replaces the parent's height spec, while the width spec
        // passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRunning(boolean running) {
        if (running) {
            binding.lottie.playAnimation();
        } else {
            binding.lottie.cancelAnimation();
        }
    }
}
