/*
 * Autofocus callback that restarts preview with the one-shot preview callback armed first, and
 * reports any failure as PREVIEW_CALLBACK_ERROR.
 */
package com.alipay.android.phone.falcon.camera;

import android.hardware.Camera;
import android.os.Message;

class CameraManagerPreviewRestartCallback
        implements Camera.AutoFocusCallback {
    final CameraManager cameraManager;

    CameraManagerPreviewRestartCallback(CameraManager manager) {
    	
            cameraManager = manager;
	}

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // The success flag is ignored, so a frame is requested even after a failed focus.
        try {
            cameraManager.mCamera.setOneShotPreviewCallback(cameraManager.previewCallback);
            cameraManager.mCamera.startPreview();
        } catch (Exception e) {
            Message message = cameraManager.mHandler.obtainMessage();
            message.what = CaptureStatus.PREVIEW_CALLBACK_ERROR;
            cameraManager.mHandler.sendMessage(message);
        }
    }
}
