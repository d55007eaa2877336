/*
 * Handles the end of an autofocus pass during preview. On success it arms a one-shot preview
 * callback and restarts preview through the manager. On a failed focus, or an exception from those
 * calls, it posts a status code to the manager's handler.
 */
package com.alipay.android.phone.falcon.camera;

import android.hardware.Camera;
import android.os.Message;

class CameraManagerAutoFocusCallback
        implements Camera.AutoFocusCallback {
    final CameraManager cameraManager;

    CameraManagerAutoFocusCallback(CameraManager manager) {
    	
            cameraManager = manager;
	}

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if(success){
            try {
                // The callback is registered before preview starts so that the next frame is
                // delivered to it.
                cameraManager. mCamera.setOneShotPreviewCallback(cameraManager.previewCallback);
                cameraManager.startPreview();
            } catch (final Exception e) {
                Message message = cameraManager.mHandler.obtainMessage();
                message.what = CaptureStatus.PREVIEW_CALLBACK_ERROR;
                cameraManager.mHandler.sendMessage(message);
            }
        }
        else{
            Message message = cameraManager.mHandler.obtainMessage();
            message.what = CaptureStatus.AUTO_FOCUS_PREVIEW_FAILED;
            cameraManager.mHandler.sendMessage(message);
        }
    }
}
