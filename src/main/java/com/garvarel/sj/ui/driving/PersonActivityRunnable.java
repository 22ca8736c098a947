/*
 * Wraps a no-argument task as a Runnable for posting, and the target's type depends on the route.
 * Routes 0 to 2 expect a person-operated excavator activity, and any other value a camera endpoint
 * whose container is shown.
 */
package com.garvarel.sj.ui.driving;

/** 按 routeId 分派到对应的任务方法。 */
public final class PersonActivityRunnable implements Runnable {

    public final int routeId;
    public final Object target;

    public PersonActivityRunnable(int routeId, Object target) { this.routeId = routeId; this.target = target; }

    @Override
    public final void run() {
        switch (routeId) {
            case 0:
                ((DrivingExcavatorHydraulicPersonActivity) target).finishExit();
                break;
            case 1:
                ((DrivingExcavatorHydraulicPersonActivity) target).initCream();
                break;
            // This route always passes false and never reports a true connection state.
            case 2:
                ((DrivingExcavatorHydraulicPersonActivity) target).updateCarConnectionState(false);
                break;
            default:
                ((DrivingWebCameraSession.CameraEndpoint) target).showContainer();
                break;
        }
    }
}
