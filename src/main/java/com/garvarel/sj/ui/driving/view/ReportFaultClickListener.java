/*
 * Sends one ReportFaultDialog button click to the dialog's matching static handler, chosen by
 * kind, so a single listener class serves several buttons of that dialog.
 */
package com.garvarel.sj.ui.driving.view;

import android.view.View;

/**
 * 统一转发故障上报弹窗按钮的点击回调。
 */
public final class ReportFaultClickListener implements View.OnClickListener {
    public final int kind;
    public final ReportFaultDialog dialog;

    public ReportFaultClickListener(ReportFaultDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 is back, 1 is report and 2 is submit, and any other kind is handled as quit.
        switch (kind) {
            case 0:
                ReportFaultDialog.onBackClicked(dialog, v);
                break;
            case 1:
                ReportFaultDialog.onReportClicked(dialog, v);
                break;
            case 2:
                ReportFaultDialog.onSubmitClicked(dialog, v);
                break;
            default:
                ReportFaultDialog.onQuitClicked(dialog, v);
                break;
        }
    }
}
