/*
 * Applies a camera parameter event on the UI thread. The event's value becomes the fragment's
 * cameraToken before applyCameraToken and the preview and engine setup run, and their combined
 * duration in milliseconds is logged.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.bqcscanservice.Logger;

final class ParametersSetRunnable implements Runnable {
    final long time;
    final CameraCallbackImpl owner;

    ParametersSetRunnable(CameraCallbackImpl cameraCallbackImpl, long j) {
        this.owner = cameraCallbackImpl;
        this.time = j;
    }

    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        this.owner.scanFragment.cameraToken = this.time;
        BaseScanFragment.applyCameraToken(this.owner.scanFragment);
        this.owner.scanFragment.configPreviewAndRecognitionEngine();
        Logger.d("Performance", "End to onParametersSet : " + (System.currentTimeMillis() - currentTimeMillis));
    }
}
