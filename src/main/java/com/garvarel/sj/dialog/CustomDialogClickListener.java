package com.garvarel.sj.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Mode 0 cancels, any other mode sends; both dismiss first.
 */
public final class CustomDialogClickListener implements Function0<kotlin.Unit> {
    public final int mode;
    public final CustomDialog dialog;

    public CustomDialogClickListener(CustomDialog obj, int i) {
        this.mode = i;
        this.dialog = obj;
    }

    @Override
    public final kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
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
