package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;

/** 将多个回调接口转发到 Activity 的处理方法。 */
public final class DrivingExcavatorPersonCallback implements StartDrivingErrorDialog.ConfirmListener,
        DrivingWebCameraSession.PipViewSwapStateProvider {

    /**
     * Implements only two interfaces. isChangeViewLocation reports whether the video views are
     * swapped, and confirm exits the driving page.
     */
    public final DrivingExcavatorHydraulicPersonActivity activity;

    public DrivingExcavatorPersonCallback(DrivingExcavatorHydraulicPersonActivity activity) { this.activity = activity; }

    @Override
    public void confirm() { activity.exitDrivingPage(); }

    @Override
    public boolean isChangeViewLocation() { return activity.isVideoSwapped(activity); }

}
