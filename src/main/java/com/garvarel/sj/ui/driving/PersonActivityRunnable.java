package com.garvarel.sj.ui.driving;

/** 按 routeId 分派到对应的任务方法。 */
public final class PersonActivityRunnable implements Runnable {

    public final int routeId;
    /**
     * The target is untyped. Routes 0–2 need a DrivingExcavatorHydraulicPersonActivity and others
     * a DrivingWebCameraSession.CameraEndpoint, otherwise run throws ClassCastException.
     */
    public final Object target;

    public PersonActivityRunnable(int routeId, Object target) { this.routeId = routeId; this.target = target; }

    @Override
    public final void run() {
        switch (routeId) {
            case 0:
                DrivingExcavatorHydraulicPersonActivity.runExitDrivingCallback((DrivingExcavatorHydraulicPersonActivity) target);
                break;
            case 1:
                DrivingExcavatorHydraulicPersonActivity.onCarInfoApplied((DrivingExcavatorHydraulicPersonActivity) target);
                break;
            case 2:
                DrivingExcavatorHydraulicPersonActivity.runUdpOfflineCallback((DrivingExcavatorHydraulicPersonActivity) target);
                break;
            default:
                DrivingWebCameraSession.CameraEndpoint.runPrepareRendererUi((DrivingWebCameraSession.CameraEndpoint) target);
                break;
        }
    }
}
