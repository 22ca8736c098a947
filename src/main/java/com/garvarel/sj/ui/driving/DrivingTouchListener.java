/*
 * Sends touch events from views on three screens to static handlers chosen by route, with no
 * activity instance needed. Route 0 blocks exit touches on the excavator screen, 1 to 6 go to the
 * person screen's speed buttons, and any other value to the share driving screen's view blocker.
 */
package com.garvarel.sj.ui.driving;

import android.view.MotionEvent;
import android.view.View;

/** 按 routeId 分派到各页面的静态触摸处理方法。 */
public final class DrivingTouchListener implements View.OnTouchListener {

    public final int routeId;

    public DrivingTouchListener(int routeId) { this.routeId = routeId; }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The handler's boolean goes back to Android unchanged and decides whether the touch is
        // consumed.
        switch (routeId) {
            case 0:
                return DrivingExcavatorHydraulicActivity.blockExitTouch(view, event);
            case 1:
                return DrivingExcavatorHydraulicPersonActivity.onSpeedLeftUpTouch(view, event);
            case 2:
                return DrivingExcavatorHydraulicPersonActivity.onSpeedLeftDownTouch(view, event);
            case 3:
                return DrivingExcavatorHydraulicPersonActivity.onSpeedRightUpTouch(view, event);
            case 4:
                return DrivingExcavatorHydraulicPersonActivity.onSpeedRightDownTouch(view, event);
            case 5:
                return DrivingExcavatorHydraulicPersonActivity.onSpeedRightUp1Touch(view, event);
            case 6:
                return DrivingExcavatorHydraulicPersonActivity.onSpeedRightUp2Touch(view, event);
            default:
                return ShareDrivingActivity.blockViewTouch(view, event);
        }
    }
}
