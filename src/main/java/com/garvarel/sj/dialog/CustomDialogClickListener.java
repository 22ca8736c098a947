package com.garvarel.sj.dialog;

import f8.t_2;

import q8.a_2;

/**
 * Mode 0 cancels, any other mode sends; both dismiss first.
 */
public final class CustomDialogClickListener implements a_2 {
    public final int mode;
    public final CustomDialog dialog;

    public CustomDialogClickListener(CustomDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override // q8.a_2
    public final Object invoke() {
        t_2 unit = t_2.a;
        CustomDialog customDialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = CustomDialog.NO_VALUE;
                customDialog.dismiss();
                CustomDialog.CancelCallback cancelCallback = customDialog.cancelCallback;
                // cancelCallback is optional, while sendCallback is invoked without a null check.
                if (cancelCallback != null) {
                    cancelCallback.onCancel();
                }
                return unit;
            default:
                int i2 = CustomDialog.NO_VALUE;
                customDialog.dismiss();
                customDialog.sendCallback.invoke();
                return unit;
        }
    }
}
