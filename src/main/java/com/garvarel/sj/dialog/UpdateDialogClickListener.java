/*
 * Callback for an app update dialog. Mode 0 stores the offered version's mark under
 * NO_MORE_REMINDERS and closes, and mode 1 just closes. Any other mode opens this app's store
 * listing and closes the dialog afterwards only when the update is not forced.
 */
package com.garvarel.sj.dialog;

import android.content.Intent;
import android.net.Uri;

import com.garvarel.mylibrary.utils.SPUtils;
import com.garvarel.mylibrary.utils.ToastUtil;
import com.garvarel.sj.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UpdateDialogClickListener implements Function0<kotlin.Unit> {
    public final int mode;
    public final UpdateDialog dialog;

    public UpdateDialogClickListener(UpdateDialog dialog, int i) {
        this.mode = i;
        this.dialog = dialog;
    }

    @Override
    public final kotlin.Unit invoke() {
        Unit unit = Unit.INSTANCE;
        UpdateDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                SPUtils companion = SPUtils.Companion.getInstance();
                String versionMark = dialog.version.getVersionMark();
                // One key holds a single mark, so a later write replaces the earlier one.
                companion.putString("NO_MORE_REMINDERS", versionMark);
                dialog.dismiss();
                return unit;
            case 1:
                dialog.dismiss();
                return unit;
            default:
                // The market URI asks a store app to show the details page for this app's own
                // package name.
                Uri m = Uri.parse("market://details?id=" + dialog.getContext().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", m);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from
                // the dialog's context even when that context is not an Activity.
                intent.addFlags(268435456);
                // resolveActivity returns null when no app can handle the URI, so a toast is shown
                // instead of calling startActivity.
                if (intent.resolveActivity(dialog.getContext().getPackageManager()) != null) {
                    dialog.getContext().startActivity(intent);
                } else {
                    ToastUtil.INSTANCE.show(R.string.toast_01);
                }
                // For a forced update the dialog stays open after the store is launched or the
                // toast is shown.
                if (!dialog.version.isForcedUpdate()) {
                    dialog.dismiss();
                }
                return unit;
        }
    }
}
