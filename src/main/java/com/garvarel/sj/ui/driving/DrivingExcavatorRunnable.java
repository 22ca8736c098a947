package com.garvarel.sj.ui.driving;

/** 按 routeId 分派到对应的任务方法。 */
public final class DrivingExcavatorRunnable implements Runnable {
    public final int routeId;
    public final DrivingExcavatorHydraulicActivity activity;

    public DrivingExcavatorRunnable(DrivingExcavatorHydraulicActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Routes 0–2 are fixed. Any other number runs initCreamOnResume rather than failing, so a
        // wrong route goes unnoticed.
        switch (routeId) {
            case 0:
                DrivingExcavatorHydraulicActivity.onUdpOffline(activity);
                break;
            case 1:
                DrivingExcavatorHydraulicActivity.offlineTipAction(activity);
                break;
            case 2:
                DrivingExcavatorHydraulicActivity.exitDrivingPageAction(activity);
                break;
            default:
                DrivingExcavatorHydraulicActivity.initCreamOnResume(activity);
                break;
        }
    }
}
