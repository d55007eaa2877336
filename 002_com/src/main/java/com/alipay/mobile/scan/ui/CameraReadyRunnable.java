/*
 * onCameraReady posts this to the UI thread. When the fragment's activity is a
 * MainCaptureActivity, it starts that activity's controller for the gray-value key; otherwise it
 * does nothing.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.scan.capture.main.MainCaptureActivity;
import com.alipay.phone.scancode.model.GrayTorchKey;

final class CameraReadyRunnable implements Runnable {
    final CameraCallbackImpl owner;

    CameraReadyRunnable(CameraCallbackImpl cameraCallbackImpl) {
        this.owner = cameraCallbackImpl;
    }

    public final void run() {
        if (this.owner.scanFragment.activity != null && (this.owner.scanFragment.activity instanceof MainCaptureActivity)) {
            ((MainCaptureActivity) this.owner.scanFragment.activity).startController(GrayTorchKey.GrayValue);
        }
    }
}
