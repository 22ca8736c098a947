/*
 * Cancel callback for a CustomDialog. It first finishes the activity it was given and then uses
 * ARouter to open the route registered for MyAppointmentActivity.
 */
package com.garvarel.app.model;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;

import com.garvarel.sj.dialog.CustomDialog;
import com.garvarel.sj.ui.activity.MyAppointmentActivity;

public final class AppointmentCancelAction extends CustomDialog.CancelCallback {
    public final Activity targetActivity;

    public AppointmentCancelAction(Activity activity) {
        this.targetActivity = activity;
    }

    @Override
    public final void onCancel() {
        Activity activity = this.targetActivity;
        activity.finish();
        ARouter.getInstance().build("/app/MyAppointmentActivity").navigation();
    }
}
