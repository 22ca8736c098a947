// Stand-in for BGAQRCode's CameraPreview: the surface a camera previews into. The stand-in opens
// no camera, so a stays null and c() (is previewing) reports false.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.view.View;

public class CameraPreview extends View {
    public Camera a;
    public Object f; // the camera configuration (flash settings); the stand-in keeps none
    boolean previewing;

    public CameraPreview(Context context) {
        super(context);
    }

    public boolean c() {
        return previewing && a != null;
    }
}
