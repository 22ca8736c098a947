/*
 * Wraps one of five activity tasks as a Runnable so it can be posted or scheduled. The route
 * number picks the task, and run uses no input beyond the stored activity.
 */
package com.garvarel.sj.ui.driving;

/** 按 routeId 分派到对应的任务方法。 */
public final class DrivingPageRunnable implements Runnable {
    public final int routeId;
    public final DrivingPageActivity activity;

    public DrivingPageRunnable(DrivingPageActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int r = this.routeId;
        DrivingPageActivity activity = this.activity;
        switch (r) {
            case 0:
                activity.applyConnectionMode();
                break;
            case 1:
                activity.initCream();
                break;
            case 2:
                activity.requestCarOnlookerData();
                break;
            case 3:
                activity.onConnectionLost();
                break;
            // Any route above 3 finishes the exit, so a wrong number ends the page.
            default:
                activity.finishExit();

                break;
        }
    }
}
