/*
 * Returns, by route, an object that the activity provides: route 0 gives the correction socket and
 * any other value the speed socket. The result is typed Object, so the caller must cast it.
 */
package com.garvarel.sj.ui.driving;

/** 按 routeId 返回对应方法提供的对象。 */
public final class ShareDrivingSupplier implements q8.a_2 {

    public final int routeId;
    public final ShareDrivingActivity activity;

    public ShareDrivingSupplier(ShareDrivingActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (routeId) {
            case 0:
                return ShareDrivingActivity.provideCorrectionSocket(activity);
            default:
                return ShareDrivingActivity.provideSpeedSocket(activity);
        }
    }
}
