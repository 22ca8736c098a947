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
        // Routes 0–2 are fixed. Any other number runs initCream rather than failing, so a wrong
        // route goes unnoticed.
        switch (routeId) {
            case 0:
                activity.updateCarConnectionState(false);
                break;
            case 1:
                activity.onOfflineTipDue();
                break;
            case 2:
                activity.finishExit();
                break;
            default:
                activity.initCream();
                break;
        }
    }
}
