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
        // Routes 0–5 are fixed, and every other value, including negatives, calls
        // onPipClickSwitch. The view is forwarded so a handler can tell which view was clicked.
        // The locals copy final fields.
        switch (r) {
            case 0:
                DrivingPageActivity.onSettingClick(activity, v);
                break;
            case 1:
                DrivingPageActivity.onRearClick(activity, v);
                break;
            case 2:
                DrivingPageActivity.onSmallVideoClick(activity, v);
                break;
            case 3:
                DrivingPageActivity.onExitClick(activity, v);
                break;
            case 4:
                DrivingPageActivity.onVolumeClick(activity, v);
                break;
            case 5:
                DrivingPageActivity.onCameraClick(activity, v);
                break;
            default:
                DrivingPageActivity.onPipClickSwitch(activity, v);

                break;
        }
    }
}
