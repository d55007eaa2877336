/*
 * Closes the manager's camera if one is held. It stops preview, detaches the buffer callback,
 * releases the device, clears the torch flag and then notifies the optional callback. Any failure
 * is logged and reported, and the callback is skipped.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

final class CloseCameraTask implements Runnable {

    final CameraManager.Callback callback;

    final CameraManager cameraManager;

    CloseCameraTask(CameraManager cameraManager, CameraManager.Callback callback) {
        this.cameraManager = cameraManager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            if (cameraManager.mCamera == null) {
                return;
            }

            Logger.d(CameraManager.TAG, "Closing camera " + cameraManager.mCamera +
                    ", id " + cameraManager.mCameraId);
            // Cleared before stopping, so tasks that check isCameraOpened, such as the
            // preview-buffer and parameter tasks, skip their work once closing has begun.
            cameraManager.isCameraOpened = false;
            cameraManager.mCamera.stopPreview();
            cameraManager.mCamera.setPreviewCallbackWithBuffer(null);
            cameraManager.mCamera.release();
            cameraManager.mCamera = null;
            Logger.d(CameraManager.TAG, "Camera closed");
            cameraManager.isTorchOn = false;

            if (callback != null) {
                callback.onCameraClose();
            }
        } catch (Throwable e) {
            Logger.e(CameraManager.TAG, "Failed to close camera", e);
            AbnormalBuryPoint.closeCameraError(e.getMessage());
        }
    }
}
