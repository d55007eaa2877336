package com.alipay.mobile.scan.arplatform.app.camera;

import android.hardware.Camera;

/**
 * No-op adapter, so callers override only the events they need.
 */
public class CameraManager$SimpleCallback implements CameraManager$Callback {
    public void onCameraClose() {
    }

    public void onCameraOpen(Camera camera, int cameraId) {
    }

    public void onCameraOpenError() {
    }

    public void onParametersSetted(Camera camera, Camera.Parameters newParams) {
    }
}
