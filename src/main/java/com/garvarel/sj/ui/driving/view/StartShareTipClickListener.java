/*
 * Routes a click to one of two static StartShareTipDialog handlers, passing the dialog, the start
 * listener and the clicked view: code 0 goes to onReportClick, any other code to onStartClick.
 */
package com.garvarel.sj.ui.driving.view;

import android.view.View;

public final class StartShareTipClickListener implements View.OnClickListener {

    public final StartShareTipDialog dialog;

    /**
     * Passed along untouched; this class never calls it itself.
     */
    public final StartShareTipDialog.StartDriListener listener;

    public final int type;

    public StartShareTipClickListener(StartShareTipDialog startShareTipDialog,
            StartShareTipDialog.StartDriListener startDriListener, int type) {
        this.type = type;
        this.dialog = startShareTipDialog;
        this.listener = startDriListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StartShareTipDialog.onReportClick(this.dialog, this.listener, view);
                break;
            default:
                StartShareTipDialog.onStartClick(this.dialog, this.listener, view);
                break;
        }
    }
}
