// Stand-in for the swipe-back library's panel listener (obfuscated ca.k_2, kind 5): forwards the
// layout's slide events to the helper's delegate, the activity.
package ca;

import android.view.View;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout;
import cn.bingoogolapple.swipebacklayout.b;

public final class k_2 implements BGASwipeBackLayout.PanelSlideListener {
    private final b helper;

    public k_2(int kind, Object helper) {
        this.helper = (b) helper;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        helper.b.onSwipeBackLayoutSlide(slideOffset);
    }

    @Override
    public void onPanelOpened(View panel) {
        helper.b.onSwipeBackLayoutExecuted();
    }

    @Override
    public void onPanelClosed(View panel) {
        helper.b.onSwipeBackLayoutCancel();
    }
}
