/*
 * Code 0 dismisses the dialog; any other code calls its submit method.
 */
package com.garvarel.sj.ui.driving.view;

import android.view.View;

public final class ShareReportFaultClickListener implements View.OnClickListener {

    public final ShareReportFaultDialog dialog;

    public final int type;

    public ShareReportFaultClickListener(ShareReportFaultDialog shareReportFaultDialog, int type) {
        this.type = type;
        this.dialog = shareReportFaultDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                break;
            // Every nonzero code submits, not only 1.
            default:
                this.dialog.submit();
                break;
        }
    }
}
