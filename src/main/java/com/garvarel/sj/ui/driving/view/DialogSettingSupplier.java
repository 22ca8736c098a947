package com.garvarel.sj.ui.driving.view;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Routes one action of a settings dialog, chosen by type, to the matching static handler on the
 * dialog class and returns that handler's result.
 */
public final class DialogSettingSupplier implements Function0 {

    public final DialogFragment dialog;

    public final int type;

    public DialogSettingSupplier(DialogFragment dialogFragment, int type) {
        this.type = type;
        this.dialog = dialogFragment;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 9 require the dialog to be a ShareDrivingLinearSettingDialog. Any other
        // value, including negatives and 10 or more, requires a ControlSettingLinearDialog. A
        // mismatched dialog throws ClassCastException here.
        switch (this.type) {
            case 0:
                return ShareDrivingLinearSettingDialog.onCloseDialog((ShareDrivingLinearSettingDialog) this.dialog);
            case 1:
                return ShareDrivingLinearSettingDialog.onHighDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 2:
                return ShareDrivingLinearSettingDialog.onNormalDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 3:
                return ShareDrivingLinearSettingDialog.onRearLeftTopClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 4:
                return ShareDrivingLinearSettingDialog.onRearRightTopClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 5:
                return ShareDrivingLinearSettingDialog.onRearCameraCloseClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 6:
                return ShareDrivingLinearSettingDialog.onOperationLeftClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 7:
                return ShareDrivingLinearSettingDialog.onOperationRightClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 8:
                return ShareDrivingLinearSettingDialog.onOutdoorDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
            case 9:
                return ShareDrivingLinearSettingDialog.onSuperDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
            default:
                return ControlSettingLinearDialog.dismissDialog((ControlSettingLinearDialog) this.dialog);
        }
    }
}
