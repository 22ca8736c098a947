/*
 * Follow-up action for the camera permission, run as a Kotlin no-argument function. When the flag
 * given at construction is true, it opens the system app-details settings page for this package.
 * Otherwise it asks the activity's permission launcher for the camera permission again.
 */
package app.activity.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.garvarel.sj.ui.activity.CaptureActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CapturePermissionAction implements Function0<Unit> {
    public final boolean granted;
    public final CaptureActivity activity;

    public CapturePermissionAction(boolean z, CaptureActivity captureActivity) {
        this.granted = z;
        this.activity = captureActivity;
    }

    @Override
    public final Unit invoke() {
        if (this.granted) {
            CaptureActivity captureActivity = this.activity;
            captureActivity.getClass();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package" scheme with the app's own package name points the settings page at
            // this app.
            intent.setData(Uri.fromParts("package", captureActivity.getPackageName(), null));
            captureActivity.startActivity(intent);
        } else {
            this.activity.permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
