// Stand-in for XPopup (com.lxj.xpopup): a centred loading popup, built in code. Style a picks the
// indicator: 1 shows the horizontal bar d, any other value the spinner c; b is the (unused) title.
// The app's TaskRunner case 17 applies the style; the fields keep the app's obfuscated names.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public int a;
    public final View b;
    public final View c;
    public final View d;
    /** When true, a style change applies without a transition. */
    public boolean e;

    public LoadingPopupView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        c = new ProgressBar(context);
        d = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        ((ProgressBar) d).setIndeterminate(true);
        d.setVisibility(GONE);
        b = new TextView(context);
        b.setVisibility(GONE);
        layout.addView(c);
        layout.addView(d);
        layout.addView(b);
        implView = layout;
    }

    /** The layout that holds the title and both indicators. */
    public static ViewGroup a(LoadingPopupView popup) {
        return (ViewGroup) popup.implView;
    }

    /** Applies the style: the bar d for style 1, the spinner c otherwise; the title stays hidden. */
    public void setup() {
        b.setVisibility(GONE);
        c.setVisibility(a == 1 ? GONE : VISIBLE);
        d.setVisibility(a == 1 ? VISIBLE : GONE);
    }

    public void smartDismiss() {
        dismiss();
    }
}
