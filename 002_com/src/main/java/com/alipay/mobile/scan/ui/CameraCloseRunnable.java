/*
 * Runs on the UI thread after a camera open or preview error, to tell the fragment that its camera
 * closed.
 */
package com.alipay.mobile.scan.ui;

final class CameraCloseRunnable implements Runnable {
    final CameraCallbackImpl owner;

    CameraCloseRunnable(CameraCallbackImpl cameraCallbackImpl) {
        this.owner = cameraCallbackImpl;
    }

    public final void run() {
        BaseScanFragment.onCameraClosed(this.owner.scanFragment);
    }
}
