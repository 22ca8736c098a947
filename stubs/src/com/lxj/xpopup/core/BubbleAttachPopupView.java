// Stand-in for XPopup (com.lxj.xpopup): an attached bubble popup; with no anchor view given, a()
// attaches the content to the top-start corner.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    public void a() {
        placeContent(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }
}
