// Stand-in for BGASwipeBackLayout: the frame an activity's content is moved into (w, above the
// shadow view v; x is the activity). It does not track a swipe gesture, so the content stays put,
// A (sliding) stays false, the panel listener is never called and the swipe settings are only
// accepted. Back and finish work as without the layout.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BGASwipeBackLayout extends FrameLayout {
    public Activity x;
    public j_2 v;
    public View w;
    public boolean A;

    public BGASwipeBackLayout(Context context) {
        super(context);
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
    }

    public void setSliderFadeColor(int color) {
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public void setIsOnlyTrackingLeftEdge(boolean onlyLeftEdge) {
    }

    public void setIsWeChatStyle(boolean weChatStyle) {
    }

    public void setIsNeedShowShadow(boolean showShadow) {
    }

    public void setIsShadowAlphaGradient(boolean alphaGradient) {
    }

    public void setSwipeBackThreshold(float threshold) {
    }

    public void setIsNavigationBarOverlap(boolean overlap) {
    }

    /** Told how far the content has slid, and when a swipe finished (opened) or was cancelled (closed). */
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelOpened(View panel);

        void onPanelClosed(View panel);
    }

    /** Layout params filling the layout (obfuscated a_2; the argument is not used). */
    public static class a_2 extends FrameLayout.LayoutParams {
        public a_2(int unused) {
            super(MATCH_PARENT, MATCH_PARENT);
        }
    }
}
