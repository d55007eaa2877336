/*
 * Autofocus callback that takes a picture only after focus succeeds. A failed focus posts
 * AUTO_FOCUS_PICTURE_FAILED and takes nothing, unlike the callback that shoots regardless of the
 * result.
 */
package com.alipay.android.phone.falcon.camera;

import android.hardware.Camera;
import android.os.Message;

class CameraManagerTakePictureCallback
        implements Camera.AutoFocusCallback {
    final CameraManager cameraManager;

    CameraManagerTakePictureCallback(CameraManager manager) {
    	
            cameraManager = manager;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		Message message;
		if (success) {
			try {
                            try {
                                    cameraManager.mCamera.takePicture(null, null, cameraManager.jpegCallback);
                                    // The early return still runs the finally block, so previewing
                                    // is cleared on both the success path and the exception path.
                                    return;
                            } catch (Exception e) {
                                    message = cameraManager.mHandler.obtainMessage();
                                    message.what = CaptureStatus.PICTURE_CALLBACK_ERROR;
                                    cameraManager.mHandler.sendMessage(message);
                            }
			}finally {
            cameraManager.previewing = false;
			}
                        } else {
                            // previewing is left unchanged here because no picture was attempted.
                            message = cameraManager.mHandler.obtainMessage();
                            message.what = CaptureStatus.AUTO_FOCUS_PICTURE_FAILED;
                            cameraManager.mHandler.sendMessage(message);
                        }
	}
}
