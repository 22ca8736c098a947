/*
 * Builds three equal ripple views centred on top of each other and animates them together with one
 * AnimatorSet. startRippleAnimation always stops any running set first. It then gives each ripple
 * endless scale and fade animators, offset by a third of the cycle. stopAnimation cancels the set
 * and hides every ripple.
 */
package com.garvarel.sj.ui.driving.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The ripple shown while push-to-talk is held: a few {@link WateRipple} circles that grow and
 * fade one after another.
 */
public class ZhifubaoFrameLayout extends FrameLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION_MS = 1800L;

    private final List<WateRipple> ripples = new ArrayList<>();
    private AnimatorSet animatorSet;

    public ZhifubaoFrameLayout(Context context) {
        this(context, null);
    }

    public ZhifubaoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x6600A0E9);
        // Each ripple is an 80 dp square before scaling; the animations take it from 24 dp to 128
        // dp across.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            WateRipple ripple = new WateRipple(context, paint);
            addView(ripple, new LayoutParams(size, size, Gravity.CENTER));
            ripples.add(ripple);
        }
    }

    public void startRippleAnimation() {
        stopAnimation();
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < ripples.size(); i++) {
            WateRipple ripple = ripples.get(i);
            ripple.setVisibility(View.VISIBLE);
            // Staggers the starts over one cycle: 0, 600 and 1200 ms for three ripples, so a new
            // ring begins every 600 ms.
            long delay = i * DURATION_MS / ripples.size();
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleX", 0.3f, 1.6f), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleY", 0.3f, 1.6f), delay));
            // Alpha falls from 1 to 0 while the ring grows from 0.3 to 1.6, so each ring fades out
            // at its widest.
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "alpha", 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setDuration(DURATION_MS);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    public void stopAnimation() {
        if (animatorSet != null) {
            // Cancelling stops the infinite repeats; without it they would keep running after the
            // ripples are hidden.
            animatorSet.cancel();
            animatorSet = null;
        }
        for (WateRipple ripple : ripples) {
            ripple.setVisibility(View.INVISIBLE);
        }
    }
}
