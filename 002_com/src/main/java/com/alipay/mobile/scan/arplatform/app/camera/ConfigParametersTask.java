/*
 * Changes an open camera's preview size and focus mode. It detaches the buffer callback and stops
 * preview, applies the new parameters, lets the scan controller reset its preview size, and
 * restarts preview. It does nothing when the camera is null or the manager reports it closed.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import android.hardware.Camera;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

final class ConfigParametersTask implements Runnable {

    final Camera camera;

    final String focusMode;

    final Camera.Size previewSize;

    final CameraManager cameraManager;

    ConfigParametersTask(CameraManager cameraManager, Camera camera, Camera.Size previewSize, String focusMode) {
        this.cameraManager = cameraManager;
        this.camera = camera;
        this.previewSize = previewSize;
        this.focusMode = focusMode;
    }

    @Override
    public final void run() {
        if (camera == null || !cameraManager.isCameraOpened) {
            Logger.d(CameraManager.TAG, "configSlamCameraParameters: camera has been released");
            return;
        }
        // 禁用preview callback后重新配置预览参数
        try {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            Camera.Parameters params = camera.getParameters();
            params.setPreviewSize(previewSize.width, previewSize.height);
            params.setFocusMode(focusMode);

            // A rejected parameter set is only logged, so the controller reset and the preview
            // restart still run with the camera's previous settings.
            try {
                camera.setParameters(params);
            } catch (RuntimeException exception) {
                Logger.w(CameraManager.TAG, "Camera rejected parameters, not config slam preview size");
            }

            cameraManager.mScanController.resetPreviewSize();
            camera.startPreview();
        } catch (Throwable e) {
            // A failure after stopPreview leaves preview stopped; the error is logged and
            // reported.
            Logger.e(CameraManager.TAG, "setPreviewSize exception", e);
            AbnormalBuryPoint.configSlamParametersError(e.getMessage());
        }
    }
}
