package com.garvarel.sj.ui.driving.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container of a camera picture (the small picture-in-picture window of the driving pages).
 */
public class CarVideoRl extends RelativeLayout {

    public CarVideoRl(Context context) {
        super(context);
    }

    public CarVideoRl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
