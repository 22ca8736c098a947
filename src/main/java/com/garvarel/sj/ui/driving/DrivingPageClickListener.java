/*
 * Forwards clicks on the driving page's buttons to the activity handler named by a route number
 * set at construction. Most routes pass the clicked view, but route 3 calls exitDrivingPage with
 * no argument.
 */
package com.garvarel.sj.ui.driving;

import android.view.View;

/** 按 routeId 分派到对应的点击处理方法。 */
public final class DrivingPageClickListener implements View.OnClickListener {
    public final int routeId;
    public final DrivingPageActivity activity;

    public DrivingPageClickListener(DrivingPageActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int r = this.routeId;
        DrivingPageActivity activity = this.activity;
        switch (r) {
            case 0:
                activity.onSettingClick(v);
                break;
            case 1:
                activity.onRearClick(v);
                break;
            case 2:
                activity.onSmallVideoClick(v);
                break;
            case 3:
                activity.exitDrivingPage();
                break;
            case 4:
                activity.onVolumeClick(v);
                break;
            case 5:
                activity.onCameraClick(v);
                break;
            // Route 6 and every number outside 0 to 5 reach onPipClickSwitch, so an unexpected
            // route still toggles the picture-in-picture view.
            default:
                activity.onPipClickSwitch(v);

                break;
        }
    }
}
