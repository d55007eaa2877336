/*
 * Autofocus callback used for capture that takes a JPEG picture whatever the focus outcome. It
 * marks the manager as no longer previewing and reports errors through the manager's handler.
 */
package com.alipay.android.phone.falcon.camera;

import android.hardware.Camera;
import android.os.Message;

class CameraManagerAutoFocusPictureCallback
        implements Camera.AutoFocusCallback {
    final CameraManager cameraManager;

    CameraManagerAutoFocusPictureCallback(CameraManager manager) {
    	
            cameraManager = manager;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		// The picture is taken whether or not focusing succeeded
		try {
                            try {
                                    cameraManager.mCamera.takePicture(null, null, cameraManager.jpegCallback);
                            } catch (Exception e) {
                                    Message message = cameraManager.mHandler.obtainMessage();
                                    message.what = CaptureStatus.PICTURE_CALLBACK_ERROR;
                                    cameraManager.mHandler.sendMessage(message);
                            }
		}finally {
			// This is cleared in finally so the flag drops even when takePicture throws.
			cameraManager.previewing=false;
		}
		// A failed focus is reported only after the capture attempt, so picture data may still
		// arrive alongside AUTOFOCUSFAILED.
		if (!success) {			
				Message message = cameraManager.mHandler.obtainMessage();
				message.what = CaptureStatus.AUTOFOCUSFAILED;
				cameraManager.mHandler.sendMessage(message);
		}
	}
}
