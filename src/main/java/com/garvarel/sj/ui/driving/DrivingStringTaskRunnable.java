/*
 * Carries a text and a target whose type depends on the route into a posted task. Route 0 has a
 * camera session release the named endpoint, route 1 sets the excavator activity's send debug
 * text, and any other route sets the person activity's.
 */
package com.garvarel.sj.ui.driving;

/** 按 routeId 分派到对应的处理方法，并传入文本参数。 */
public final class DrivingStringTaskRunnable implements Runnable {

    public final int routeId;
    public final Object target;
    public final String text;

    /**
     * The arguments come in the order route, text, target, and a target of the wrong class fails
     * only when run executes.
     */
    public DrivingStringTaskRunnable(int routeId, String text, Object target) {
        this.routeId = routeId;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (routeId) {
            case 0:
                ((DrivingWebCameraSession) target).releaseEndpoint(text);
                break;
            case 1:
                DrivingExcavatorHydraulicActivity.updateChSendDebugText((DrivingExcavatorHydraulicActivity) target, text);
                break;
            default:
                ((DrivingExcavatorHydraulicPersonActivity) target).showChSendDebugText(text);
                break;
        }
    }
}
