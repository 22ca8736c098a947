/*
 * Forwards clicks on the share driving screen to the activity's static click handlers, passing the
 * activity stored at construction and the clicked view, with the route number choosing which
 * handler runs.
 */
package com.garvarel.sj.ui.driving;

import android.view.View;

/** 按 routeId 分派到对应的点击处理方法。 */
public final class ShareDrivingClickListener implements View.OnClickListener {

    public final int routeId;
    public final ShareDrivingActivity activity;

    public ShareDrivingClickListener(ShareDrivingActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (routeId) {
            case 0:
                ShareDrivingActivity.onDiagnoseClick(activity, v);
                break;
            case 1:
                ShareDrivingActivity.onMirrorResetClick(activity, v);
                break;
            case 2:
                ShareDrivingActivity.onExitClick(activity, v);
                break;
            case 3:
                ShareDrivingActivity.onPauseClick(activity, v);
                break;
            case 4:
                ShareDrivingActivity.onResumeClick(activity, v);
                break;
            // Routes 5 to 7 are the first, second and third row adjust buttons in order, so a
            // row's route is its position plus four.
            case 5:
                ShareDrivingActivity.onFirstRowAdjustClick(activity, v);
                break;
            case 6:
                ShareDrivingActivity.onSecondRowAdjustClick(activity, v);
                break;
            case 7:
                ShareDrivingActivity.onThirdRowAdjustClick(activity, v);
                break;
            // Route 8 and any other unlisted number switch the main area.
            default:
                ShareDrivingActivity.onMainAreaSwitchClick(activity, v);
                break;
        }
    }
}
