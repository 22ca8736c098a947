package com.garvarel.sj.ui.driving.view;

import android.view.View;

/**
 * One instance per button. The fixed type picks which static handler of ShareDrivingSettingDialog
 * receives the click and the clicked view.
 */
public final class ShareDrivingSettingClickListener implements View.OnClickListener {

    public final ShareDrivingSettingDialog dialog;

    public final int type;

    public ShareDrivingSettingClickListener(ShareDrivingSettingDialog shareDrivingSettingDialog,
            int type) {
        this.type = type;
        this.dialog = shareDrivingSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 6 each map to one handler. Every other value, including 7 and negatives,
        // falls to the rear-camera close handler.
        switch (this.type) {
            case 0:
                ShareDrivingSettingDialog.onCloseClick(this.dialog, view);
                break;
            case 1:
                ShareDrivingSettingDialog.onOutdoorDefinitionClick(this.dialog, view);
                break;
            case 2:
                ShareDrivingSettingDialog.onSuperDefinitionClick(this.dialog, view);
                break;
            case 3:
                ShareDrivingSettingDialog.onHighDefinitionClick(this.dialog, view);
                break;
            case 4:
                ShareDrivingSettingDialog.onNormalDefinitionClick(this.dialog, view);
                break;
            case 5:
                ShareDrivingSettingDialog.onRearCameraLeftTopClick(this.dialog, view);
                break;
            case 6:
                ShareDrivingSettingDialog.onRearCameraRightTopClick(this.dialog, view);
                break;
            default:
                ShareDrivingSettingDialog.onRearCameraCloseClick(this.dialog, view);
                break;
        }
    }
}
