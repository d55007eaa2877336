/*
 * Re-enters the manager's autoFocus(), so that a new focus attempt can be queued as a task.
 */
package com.alipay.android.phone.falcon.camera;

class CameraManagerRetryAutofocusRunnable implements Runnable {
    final CameraManager cameraManager;

    CameraManagerRetryAutofocusRunnable(CameraManager manager) {
    	
            cameraManager = manager;
	}

    @Override
    public void run() {
        cameraManager.autoFocus();
    }
}
