/*
 * Runs one UI action picked by the fixed type code: 0 and 1 call static StartDrivingErrorDialog
 * handlers, 2 calls one on StartShareTipDialog, and any other code calls start on the target.
 */
package com.garvarel.sj.ui.driving.view;

public final class DialogActionRunnable implements Runnable {

    public final Object target;

    public final int type;

    public DialogActionRunnable(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                StartDrivingErrorDialog.finishCountDownOnUi((StartDrivingErrorDialog) this.target);
                break;
            case 1:
                StartDrivingErrorDialog.updateTimeTextOnUi((StartDrivingErrorDialog) this.target);
                break;
            case 2:
                StartShareTipDialog.updateTimeTextOnUi((StartShareTipDialog) this.target);
                break;
            // The target is cast to suit each code, so a target of the wrong type throws
            // ClassCastException only when run.
            default:
                ((StartShareTipDialog.StartDriListener) this.target).start();
                break;
        }
    }
}
