package com.garvarel.sj.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Ties a MagicIndicator to a ViewPager2: the pager's page events are relayed to the indicator's
 * navigator (see ViewPager2Helper$bind$1).
 */
public final class ViewPager2Helper {
    private ViewPager2Helper() {
    }

    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2Helper$bind$1(magicIndicator));
    }
}
