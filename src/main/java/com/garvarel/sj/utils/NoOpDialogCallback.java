/*
 * Gives CustomDialog a cancel callback whose onCancel does nothing.
 */
package com.garvarel.sj.utils;

import com.garvarel.sj.dialog.CustomDialog;

public final class NoOpDialogCallback extends CustomDialog.CancelCallback {
    @Override // com.garvarel.sj.dialog.CustomDialog.CancelCallback
    public final void onCancel() {
    }
}
