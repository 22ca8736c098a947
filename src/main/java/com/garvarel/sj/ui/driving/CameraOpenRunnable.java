package com.garvarel.sj.ui.driving;

/**
 * Shows one of OpenCamera's toasts (endpointName holds the message): kind 0 the connection
 * failure, any other kind the connection error.
 */
public final class CameraOpenRunnable implements Runnable {
    public final int kind;
    public final DrivingPageActivity.OpenCamera camera;
    public final String endpointName;

    public CameraOpenRunnable(DrivingPageActivity.OpenCamera camera, String endpointName, int kind) {
        this.kind = kind;
        this.camera = camera;
        this.endpointName = endpointName;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.camera.showCameraToast(this.endpointName);
                return;
            default:
                this.camera.showCameraToast(this.endpointName);
                return;
        }
    }
}
