package com.garvarel.sj.ui.driving;

/**
 * kind 0 calls onEndpointEvent; any other kind calls onEndpointUpdate, both with the stored camera
 * and endpoint name.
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
                DrivingPageActivity.OpenCamera.onEndpointEvent(this.camera, this.endpointName);
                return;
            default:
                DrivingPageActivity.OpenCamera.onEndpointUpdate(this.camera, this.endpointName);
                return;
        }
    }
}
