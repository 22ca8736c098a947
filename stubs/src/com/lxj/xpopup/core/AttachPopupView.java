// Stand-in for XPopup (com.lxj.xpopup): an attached popup; with no anchor view given, a() attaches the
// content to the top-start corner.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    public void a() {
        placeContent(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }
}
