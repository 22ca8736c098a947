// Stand-in for MagicIndicator's MagicIndicator: a frame that shows its navigator and holds it in
// field a, through which the pager callback reaches it.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import navigator.PageNavigator;

public class MagicIndicator extends FrameLayout {
    public PageNavigator a;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageNavigator getNavigator() {
        return a;
    }

    public void setNavigator(PageNavigator navigator) {
        removeAllViews();
        a = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
