/*
 * Turns a route number, chosen when a view's click listener is set, into a call on one of the
 * activity's static click handlers, passing both the activity held by this instance and the
 * clicked view. Routes 0 to 7 each have their own handler. The activity is stored at construction,
 * so the listener keeps that activity reachable for as long as the view holds the listener.
 */
package com.garvarel.sj.ui.driving;

import android.view.View;

/** 按 routeId 分派到对应的点击处理方法。 */
public final class DrivingExcavatorClickListener implements View.OnClickListener {

    public final int routeId;
    public final DrivingExcavatorHydraulicActivity activity;

    public DrivingExcavatorClickListener(DrivingExcavatorHydraulicActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (routeId) {
            case 0:
                DrivingExcavatorHydraulicActivity.onClickAlt(activity, v);
                break;
            case 1:
                DrivingExcavatorHydraulicActivity.onViewLocationClick(activity, v);
                break;
            case 2:
                DrivingExcavatorHydraulicActivity.initClickAction(activity, v);
                break;
            case 3:
                DrivingExcavatorHydraulicActivity.onFunctionClick(activity, v);
                break;
            case 4:
                DrivingExcavatorHydraulicActivity.onClickAction(activity, v);
                break;
            case 5:
                DrivingExcavatorHydraulicActivity.onCreamTapped(activity, v);
                break;
            case 6:
                DrivingExcavatorHydraulicActivity.changeViewLocationClick(activity, v);
                break;
            case 7:
                DrivingExcavatorHydraulicActivity.onCreamClick(activity, v);
                break;
            // Any number outside 0 to 7, negatives included, falls through to onCreamClickAlt
            // rather than being rejected.
            default:
                DrivingExcavatorHydraulicActivity.onCreamClickAlt(activity, v);
                break;
        }
    }
}
