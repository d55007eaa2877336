/*
 * Ignores the focus result and hands control back to the manager's startAutofocus() once a focus
 * pass completes.
 */
package com.alipay.android.phone.falcon.camera;

import android.hardware.Camera;

class CameraManagerStartAutofocusCallback
        implements Camera.AutoFocusCallback {
    final CameraManager cameraManager;

    CameraManagerStartAutofocusCallback(CameraManager manager) {
    	
            cameraManager = manager;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		cameraManager.startAutofocus();
	}
}
