package com.garvarel.sj.ui.driving;

import android.view.MotionEvent;
import android.view.View;

/** 按 routeId 分派到对应的触摸处理方法。 */
public final class DrivingExcavatorPersonTouchListener implements View.OnTouchListener {

    public final int routeId;
    public final DrivingExcavatorHydraulicPersonActivity activity;

    public DrivingExcavatorPersonTouchListener(DrivingExcavatorHydraulicPersonActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // Route 0 is the push-to-talk touch, and any other value the IC key touch. The returned
        // boolean decides whether the event is consumed.
        switch (routeId) {
            case 0:
                return DrivingExcavatorHydraulicPersonActivity.onTalkTouch(activity, v, e);
            default:
                return activity.onExcavatorIcTouch(v, e);
        }
    }
}
