package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller;
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;

/** 将多个回调接口转发到 Activity 的处理方法。 */
public final class DrivingExcavatorDialogCallback implements DrivingWebCameraSession.PipViewSwapStateProvider, StartDrivingErrorDialog.ConfirmListener, s6.c, s6.a_2, DrivingVehicleStatusPoller.VehicleDelistedListener {

    /**
     * Implements the same interfaces as ShareDrivingDialogCallback but forwards elsewhere, so the
     * two classes are not interchangeable.
     */
    public final DrivingExcavatorHydraulicActivity activity;

    public DrivingExcavatorDialogCallback(DrivingExcavatorHydraulicActivity activity) { this.activity = activity; }

    @Override
    public void confirm() { DrivingExcavatorHydraulicActivity.onStartDrivingErrorDismissed(activity); }

    @Override
    public boolean isChangeViewLocation() { return DrivingExcavatorHydraulicActivity.isViewLocationChanged(activity); }

    @Override
    public void onCancel() { DrivingExcavatorHydraulicActivity.onDialogCancel(activity); }

    /**
     * onConfirm runs showOfflineTip, and onVehicleDelisted below runs pollVehicleStatus with the
     * message.
     */
    @Override
    public void onConfirm() { DrivingExcavatorHydraulicActivity.showOfflineTip(activity); }

    @Override
    public void onVehicleDelisted(String message) { DrivingExcavatorHydraulicActivity.pollVehicleStatus(activity, message); }

}
