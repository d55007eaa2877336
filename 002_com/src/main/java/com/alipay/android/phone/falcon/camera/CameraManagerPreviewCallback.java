/*
 * Forwards a preview frame to the manager's handler, as PREVIEW_DATA_VALID with the raw bytes in
 * obj or as PREVIEW_DATA_NULL when the frame is null. The focus callbacks register it as a
 * one-shot callback.
 */
package com.alipay.android.phone.falcon.camera;

import android.hardware.Camera;
import android.os.Message;

class CameraManagerPreviewCallback
        implements Camera.PreviewCallback {
    final CameraManager cameraManager;

    CameraManagerPreviewCallback(CameraManager manager) {
    	
            cameraManager = manager;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Message message = cameraManager.mHandler.obtainMessage();
		if(data == null)
			message.what = CaptureStatus.PREVIEW_DATA_NULL;
		else{
                    message.what = CaptureStatus.PREVIEW_DATA_VALID;
                    message.obj = data;
		}
		cameraManager.mHandler.sendMessage(message);
	}
}
