/*
 * Routes touch events on the excavator driving screen to one of eight static handlers on the
 * activity, chosen by the route number fixed at construction. The handler's boolean is returned
 * unchanged to Android, so the handler alone decides whether the event is consumed.
 */
package com.garvarel.sj.ui.driving;

import android.view.MotionEvent;
import android.view.View;

/** 按 routeId 分派到对应的触摸处理方法。 */
public final class DrivingExcavatorTouchListener implements View.OnTouchListener {

    public final int routeId;
    public final DrivingExcavatorHydraulicActivity activity;

    public DrivingExcavatorTouchListener(DrivingExcavatorHydraulicActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (routeId) {
            case 0:
                return DrivingExcavatorHydraulicActivity.onPrimaryTouch(activity, v, e);
            case 1:
                return DrivingExcavatorHydraulicActivity.onClickTouchDown(activity, v, e);
            case 2:
                return DrivingExcavatorHydraulicActivity.onExcavatorTouch(activity, v, e);
            case 3:
                return DrivingExcavatorHydraulicActivity.onSecondaryTouch(activity, v, e);
            case 4:
                return DrivingExcavatorHydraulicActivity.onTouchCheck(activity, v, e);
            case 5:
                return DrivingExcavatorHydraulicActivity.initClickTouch(activity, v, e);
            case 6:
                return DrivingExcavatorHydraulicActivity.onClickTouchUp(activity, v, e);
            // Every route outside 0 to 6 goes to setupExcavatorIcTouch, so a mistyped number still
            // reaches a handler.
            default:
                return DrivingExcavatorHydraulicActivity.setupExcavatorIcTouch(activity, v, e);
        }
    }
}
