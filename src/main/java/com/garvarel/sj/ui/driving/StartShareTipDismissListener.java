/*
 * Relays the start-share tip dialog's dismiss to a static handler chosen by route, passing the
 * dialog stored at construction and the remind flag. Route 0 resumes the excavator screen's
 * countdown, and any other value goes to the share driving screen.
 */
package com.garvarel.sj.ui.driving;

import com.garvarel.sj.ui.driving.view.ShareReportFaultDialog;
import com.garvarel.sj.ui.driving.view.StartShareTipDialog;

/** 提示对话框关闭时，按 routeId 转发到对应的 Activity。 */
public final class StartShareTipDismissListener
        implements ShareReportFaultDialog.OnDismissActionListener {

    public final int routeId;
    public final StartShareTipDialog dialog;

    public StartShareTipDismissListener(StartShareTipDialog dialog, int routeId) {
        this.routeId = routeId; this.dialog = dialog;
    }

    @Override
    public final void onDismiss(boolean isRemind) {
        switch (routeId) {
            case 0:
                DrivingExcavatorHydraulicActivity.resumeShareTipCountDown(dialog, isRemind);
                break;
            default:
                ShareDrivingActivity.onStartShareTipDismiss(dialog, isRemind);
                break;
        }
    }
}
