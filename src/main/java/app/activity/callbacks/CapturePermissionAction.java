package app.activity.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.garvarel.sj.ui.activity.CaptureActivity;

public final class CapturePermissionAction implements q8.a_2 {
    public final boolean granted;
    public final CaptureActivity activity;

    public CapturePermissionAction(boolean z, CaptureActivity captureActivity) {
        this.granted = z;
        this.activity = captureActivity;
    }

    @Override
    public final Object invoke() {
        // A true flag sends the user to this app's system details page. Otherwise the camera
        // permission is requested again through the launcher.
        if (this.granted) {
            CaptureActivity captureActivity = this.activity;
            captureActivity.getClass();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package" scheme with this app's own package name selects its details page.
            intent.setData(Uri.fromParts("package", captureActivity.getPackageName(), null));
            captureActivity.startActivity(intent);
        } else {
            this.activity.permissionLauncher.launch("android.permission.CAMERA");
        }
        return f8.t_2.a;
    }
}
