/*
 * Code 0 calls onCloseClick, 1 to 4 call the definition handlers in the order outdoor, super,
 * high, normal, and 5 and 6 call the rear camera left-top and right-top handlers; the clicked view
 * is passed through unchanged.
 */
package com.garvarel.sj.ui.driving.view;

import android.view.View;

/**
 * One instance per button. The fixed type picks which handler of ShareDrivingSettingDialog
 * receives the clicked view.
 */
public final class ShareDrivingSettingClickListener implements View.OnClickListener {

    /**
     * The dialog that receives each handler call, fixed at construction.
     */
    public final ShareDrivingSettingDialog dialog;

    public final int type;

    public ShareDrivingSettingClickListener(ShareDrivingSettingDialog shareDrivingSettingDialog,
            int type) {
        this.type = type;
        this.dialog = shareDrivingSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.onCloseClick(view);
                break;
            case 1:
                this.dialog.onOutdoorDefinitionClick(view);
                break;
            case 2:
                this.dialog.onSuperDefinitionClick(view);
                break;
            case 3:
                this.dialog.onHighDefinitionClick(view);
                break;
            case 4:
                this.dialog.onNormalDefinitionClick(view);
                break;
            case 5:
                this.dialog.onRearCameraLeftTopClick(view);
                break;
            case 6:
                this.dialog.onRearCameraRightTopClick(view);
                break;
            // Any code other than 0 to 6, such as 7 or -1, calls onRearCameraCloseClick, so every
            // code reaches some handler.
            default:
                this.dialog.onRearCameraCloseClick(view);
                break;
        }
    }
}
