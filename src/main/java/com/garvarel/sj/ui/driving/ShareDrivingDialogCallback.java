package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.utils.DrivingVehicleStatusPoller;
import com.garvarel.sj.ui.driving.view.StartDrivingErrorDialog;

/** 将多个回调接口转发到 Activity 的处理方法。 */
public final class ShareDrivingDialogCallback implements com.lxj.xpopup.interfaces.OnConfirmListener, DrivingVehicleStatusPoller.VehicleDelistedListener, DrivingWebCameraSession.PipViewSwapStateProvider, com.lxj.xpopup.interfaces.OnCancelListener, StartDrivingErrorDialog.ConfirmListener {

    /**
     * One instance can serve all five interfaces. Each method forwards to the activity's own
     * implementation of that interface and keeps no state of its own.
     */
    public final ShareDrivingActivity activity;

    public ShareDrivingDialogCallback(ShareDrivingActivity activity) { this.activity = activity; }

    @Override
    public void confirm() { activity.confirm(); }

    @Override
    public boolean isChangeViewLocation() { return activity.isChangeViewLocation(); }

    @Override
    public void onCancel() { activity.onCancel(); }

    @Override
    public void onConfirm() { activity.onConfirm(); }

    /**
     * The message is passed through unchanged, null included.
     */
    @Override
    public void onVehicleDelisted(String message) { activity.onVehicleDelisted(message); }

}
