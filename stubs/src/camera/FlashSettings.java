// Stand-in for BGAQRCode's camera configuration (the app names it camera.FlashSettings):
// setFlash switches the camera's torch on or off.
package camera;

import android.hardware.Camera;

public final class FlashSettings {
    private FlashSettings() {
    }

    public static void setFlash(boolean on, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }
}
