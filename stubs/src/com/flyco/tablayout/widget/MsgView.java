// Stand-in for FlycoTabLayout's MsgView (served by no registry this build reaches): the message
// badge of layout_tab_segment, a plain TextView here.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MsgView extends TextView {
    public MsgView(Context context) {
        super(context);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
