/*
 * Gives the activity one object to pass wherever the offline tip popup, the start-driving error
 * dialog, the web camera session or the vehicle status poller needs a callback. Every method
 * forwards straight to the activity and stores nothing else.
 */
package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller;
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;

/** 将多个回调接口转发到 Activity 的处理方法。 */
public final class DrivingExcavatorDialogCallback implements DrivingWebCameraSession.PipViewSwapStateProvider, StartDrivingErrorDialog.ConfirmListener, com.lxj.xpopup.interfaces.OnConfirmListener, com.lxj.xpopup.interfaces.OnCancelListener, DrivingVehicleStatusPoller.VehicleDelistedListener {

    public final DrivingExcavatorHydraulicActivity activity;

    public DrivingExcavatorDialogCallback(DrivingExcavatorHydraulicActivity activity) { this.activity = activity; }

    @Override
    public void confirm() { activity.exitDrivingPage(); }

    /**
     * The camera session reads this to learn whether the video views are swapped, and the answer
     * is fetched from the activity on each call.
     */
    @Override
    public boolean isChangeViewLocation() { return activity.isChangeViewLocation(); }

    @Override
    public void onCancel() { activity.scheduleNextOfflineTip(); }

    /**
     * onConfirm exits the driving page (the offline tip's confirm button), and onVehicleDelisted
     * below shows the start-driving error with the message.
     */
    @Override
    public void onConfirm() { activity.exitDrivingPage(); }

    @Override
    public void onVehicleDelisted(String message) { activity.onVehicleDelisted(message); }

}
