/*
 * Packages one of six share driving activity tasks as a Runnable, each a static method that takes
 * the activity, so a task can be posted or delayed with the activity captured at construction.
 */
package com.garvarel.sj.ui.driving;

/** 按 routeId 分派到对应的任务方法。 */
public final class ShareDrivingRunnable implements Runnable {

    /**
     * Chosen once, so an instance runs the same task each time it is posted.
     */
    public final int routeId;
    public final ShareDrivingActivity activity;

    public ShareDrivingRunnable(ShareDrivingActivity activity, int routeId) {
        this.routeId = routeId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (routeId) {
            case 0:
                ShareDrivingActivity.uploadNetworkState(activity);
                break;
            case 1:
                ShareDrivingActivity.resumeRtc(activity);
                break;
            case 2:
                ShareDrivingActivity.showMergeEndpointPicker(activity);
                break;
            case 3:
                ShareDrivingActivity.showDataMergePicker(activity);
                break;
            case 4:
                ShareDrivingActivity.refreshMergeRightScreen(activity);
                break;
            default:
                ShareDrivingActivity.loadMirrorSettings(activity);
                break;
        }
    }
}
