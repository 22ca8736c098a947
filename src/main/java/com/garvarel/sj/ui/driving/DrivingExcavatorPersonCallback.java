package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;

/** 将多个回调接口转发到 Activity 的处理方法。 */
public final class DrivingExcavatorPersonCallback implements StartDrivingErrorDialog.ConfirmListener,
        DrivingWebCameraSession.PipViewSwapStateProvider {

    /**
     * Implements only two interfaces. isChangeViewLocation reports the result of isCreamReady, and
     * confirm forwards to onStartDrivingErrorDialog.
     */
    public final DrivingExcavatorHydraulicPersonActivity activity;

    public DrivingExcavatorPersonCallback(DrivingExcavatorHydraulicPersonActivity activity) { this.activity = activity; }

    @Override
    public void confirm() { DrivingExcavatorHydraulicPersonActivity.onStartDrivingErrorDialog(activity); }

    @Override
    public boolean isChangeViewLocation() { return DrivingExcavatorHydraulicPersonActivity.isCreamReady(activity); }

}
