// Stand-in for BGASwipeBackLayout's shadow view (obfuscated j_2): a plain view placed under the
// content. Its flags (g show shadow, h shadow drawable, i alpha gradient, j WeChat style,
// k translucent window) and activity a are kept as the activity sets them; no swipe moves the
// content, so the shadow is never uncovered and draws nothing.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class j_2 extends View {
    public Activity a;
    public boolean g;
    public int h;
    public boolean i;
    public boolean j;
    public boolean k;

    public j_2(Context context) {
        super(context);
    }
}
