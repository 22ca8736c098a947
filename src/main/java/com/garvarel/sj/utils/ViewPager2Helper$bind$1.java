/*
 * Passes each ViewPager2 page-change event to the PageNavigator stored in the bound
 * MagicIndicator's field a, so the indicator moves with the pager.
 */
package com.garvarel.sj.utils;

import androidx.viewpager2.widget.ViewPager2;

import navigator.PageNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewPager2Helper$bind$1 extends ViewPager2.OnPageChangeCallback {
    public final MagicIndicator $this_bind;

    public ViewPager2Helper$bind$1(MagicIndicator magicIndicator) {
        this.$this_bind = magicIndicator;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int state) {
        // Field a is read on every event, so a value set after binding is used; while it is null
        // the event is dropped.
        PageNavigator commonNavigator = this.$this_bind.a;
        if (commonNavigator != null) {
            commonNavigator.onPageScrollStateChanged(state);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int position, float f, int positionOffsetPixels) {
        // f is the fraction toward the next page: halfway from page 2 to 3 arrives as position 2
        // with f 0.5.
        PageNavigator commonNavigator = this.$this_bind.a;
        if (commonNavigator != null) {
            commonNavigator.onPageScrolled(position, f, positionOffsetPixels);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        PageNavigator commonNavigator = this.$this_bind.a;
        if (commonNavigator != null) {
            commonNavigator.onPageSelected(position);
        }
    }
}
