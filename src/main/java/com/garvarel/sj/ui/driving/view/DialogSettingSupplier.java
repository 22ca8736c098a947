/*
 * Codes 0 to 9 each call one static handler of ShareDrivingLinearSettingDialog, and any other code
 * calls ControlSettingLinearDialog.dismissDialog, so one class serves both dialogs. The dialog is
 * held as a plain DialogFragment and cast only inside invoke. A code paired with the wrong dialog
 * class therefore fails with ClassCastException when the action fires, not when it is built.
 */
package com.garvarel.sj.ui.driving.view;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Routes one action of a settings dialog, chosen by type, to the matching static handler on the
 * dialog class and returns Unit.
 */
public final class DialogSettingSupplier implements Function0 {

    /**
     * Held as the common base type so either dialog class fits; invoke picks the cast from type.
     */
    public final DialogFragment dialog;

    public final int type;

    public DialogSettingSupplier(DialogFragment dialogFragment, int type) {
        this.type = type;
        this.dialog = dialogFragment;
    }

    @Override
    public final Object invoke() {
        // Codes are positional, not grouped: for example 4 calls onRearRightTopClick and 8 calls
        // onOutdoorDefinitionClick, so a new code must not reuse an existing number.
        switch (this.type) {
            case 0:
                ShareDrivingLinearSettingDialog.onCloseDialog((ShareDrivingLinearSettingDialog) this.dialog);
                // Each branch returns Unit.INSTANCE so Kotlin callers see a () -> Unit result.
                return Unit.INSTANCE;
            case 1:
                ShareDrivingLinearSettingDialog.onHighDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 2:
                ShareDrivingLinearSettingDialog.onNormalDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 3:
                ShareDrivingLinearSettingDialog.onRearLeftTopClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 4:
                ShareDrivingLinearSettingDialog.onRearRightTopClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 5:
                ShareDrivingLinearSettingDialog.onRearCameraCloseClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 6:
                ShareDrivingLinearSettingDialog.onOperationLeftClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 7:
                ShareDrivingLinearSettingDialog.onOperationRightClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 8:
                ShareDrivingLinearSettingDialog.onOutdoorDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            case 9:
                ShareDrivingLinearSettingDialog.onSuperDefinitionClick((ShareDrivingLinearSettingDialog) this.dialog);
                return Unit.INSTANCE;
            // Every code outside 0 to 9, negatives included, lands here.
            default:
                ControlSettingLinearDialog.dismissDialog((ControlSettingLinearDialog) this.dialog);
                return Unit.INSTANCE;
        }
    }
}
