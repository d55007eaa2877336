/*
 * Task that starts an autofocus pass with the manager's mAutoFocusCallback, but only while a
 * camera exists and preview is running.
 */
package com.alipay.android.phone.falcon.camera;

import android.os.Message;

class CameraManagerAutoFocusRunnable implements Runnable {
    final CameraManager cameraManager;

    CameraManagerAutoFocusRunnable(CameraManager manager) {
    	
            cameraManager = manager;
	}

    @Override
    public void run() {
        if (cameraManager.mCamera!=null && cameraManager.previewing){
            try {
                // Any exception from autoFocus becomes an AUTOFOCUSFAILED message instead of
                // escaping run.
                cameraManager.mCamera.autoFocus(cameraManager.mAutoFocusCallback);
            } catch (final Exception localException) {
                Message localMessage = cameraManager.mHandler.obtainMessage();
                localMessage.what = CaptureStatus.AUTOFOCUSFAILED;
                cameraManager.mHandler.sendMessage(localMessage);
            }
        }
    }
}
