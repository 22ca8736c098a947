package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller;
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;

/** 将多个回调接口转发到 Activity 的处理方法。 */
public final class ShareDrivingDialogCallback implements s6.c, DrivingVehicleStatusPoller.VehicleDelistedListener, DrivingWebCameraSession.PipViewSwapStateProvider, s6.a_2, StartDrivingErrorDialog.ConfirmListener {

    /**
     * One instance can serve all five interfaces. Each method forwards to a static handler with
     * the stored activity and keeps no state of its own.
     */
    public final ShareDrivingActivity activity;

    public ShareDrivingDialogCallback(ShareDrivingActivity activity) { this.activity = activity; }

    @Override
    public void confirm() { ShareDrivingActivity.onStartDrivingErrorConfirm(activity); }

    @Override
    public boolean isChangeViewLocation() { return ShareDrivingActivity.isViewLocationChanged(activity); }

    @Override
    public void onCancel() { ShareDrivingActivity.onDialogCancel(activity); }

    @Override
    public void onConfirm() { ShareDrivingActivity.onDialogConfirm(activity); }

    /**
     * The message is passed through unchanged, null included.
     */
    @Override
    public void onVehicleDelisted(String message) { ShareDrivingActivity.handleVehicleDelisted(activity, message); }

}
