/*
 * Receives the JPEG bytes passed to takePicture and forwards them to the manager's handler. It
 * sends PICTURE_DATA_VALID with the bytes in obj, or PICTURE_DATA_NULL when no data arrives.
 */
package com.alipay.android.phone.falcon.camera;

import android.hardware.Camera;
import android.os.Message;

class CameraManagerPictureCallback
        implements Camera.PictureCallback {
    final CameraManager cameraManager;

    CameraManagerPictureCallback(CameraManager manager) {
    	
            cameraManager = manager;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Message message = cameraManager.mHandler.obtainMessage();

		if(data==null){
			message.what = CaptureStatus.PICTURE_DATA_NULL;
		}else {
                    message.what = CaptureStatus.PICTURE_DATA_VALID;
                    message.obj = data;
		}

		cameraManager.mHandler.sendMessage(message);
	}
}
