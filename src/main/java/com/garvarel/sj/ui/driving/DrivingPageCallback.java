/*
 * Adapts a DrivingPageActivity to two callback interfaces: the camera session's picture-in-picture
 * swap query reads the activity's view-location flag, and the error dialog's confirm exits the
 * driving page.
 */
package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;

public final class DrivingPageCallback implements DrivingWebCameraSession.PipViewSwapStateProvider, StartDrivingErrorDialog.ConfirmListener {
    public final DrivingPageActivity activity;

    public DrivingPageCallback(DrivingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isChangeViewLocation() {
        return this.activity.isViewLocationChanged();
    }

    @Override
    public void confirm() {
        this.activity.exitDrivingPage();
    }
}
