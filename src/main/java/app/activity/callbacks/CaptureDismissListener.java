/*
 * Closes the capture activity when the dialog it is attached to is cancelled, so cancelling the
 * dialog also ends the screen.
 */
package app.activity.callbacks;

import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.sj.ui.activity.CaptureActivity;

public final class CaptureDismissListener extends CustomDialog.CancelCallback {
    public final CaptureActivity activity;

    public CaptureDismissListener(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override
    public final void onCancel() {
        this.activity.finish();
    }
}
