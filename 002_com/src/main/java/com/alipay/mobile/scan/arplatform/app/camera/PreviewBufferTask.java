/*
 * Sets up buffered preview frames for an open camera. It sizes a frame buffer from the current
 * preview size and format, queues one buffer with the camera, and hands that buffer and a second
 * one to the scan controller. It then registers the controller as the preview callback, and errors
 * are logged and reported.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

final class PreviewBufferTask implements Runnable {

    final CameraManager cameraManager;

    PreviewBufferTask(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public final void run() {
        if (cameraManager.mCamera != null && cameraManager.isCameraOpened) {
            try {
                Camera.Parameters params = cameraManager.mCamera.getParameters();
                Camera.Size size = params.getPreviewSize();
                // -1 marks a missing preview size, so the check below skips buffer setup.
                int width = (size != null ? size.width : -1);
                int height = (size != null ? size.height : -1);
                int format = params.getPreviewFormat();

                if (width != -1 && height != -1 && format != -1) {
                    // Bytes per frame = width × height × bits per pixel / 8; e.g. 1280×720 NV21 at
                    // 12 bits per pixel gives 1,382,400 bytes.
                    int bufferSize = width * height * ImageFormat.getBitsPerPixel(format) / 8;
                    byte[] buffer1 = new byte[bufferSize];
                    cameraManager.mCamera.addCallbackBuffer(buffer1);
                    byte[] buffer2 = new byte[bufferSize];
                    cameraManager.mScanController.setCameraBuffers(buffer1, buffer2);
                    Logger.d(CameraManager.TAG, "requestPreviewFrameWithBuffer");
                    cameraManager.mCamera.setPreviewCallbackWithBuffer(cameraManager.mScanController);
                }
            } catch (Throwable e) {
                AbnormalBuryPoint.setPreviewCallbackError(e.getMessage());
                Logger.e(CameraManager.TAG, "setPreviewCallback error", e);
            }
        }
    }
}
