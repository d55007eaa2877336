/*
 * Runnable posted to the UI thread that passes the callback's fragment to
 * BaseScanFragment.handleCameraOpenError after a camera failure.
 */
package com.alipay.mobile.scan.ui;

final class CameraOpenErrorTask implements Runnable{
    
    final ScanCameraCallback callback;

    CameraOpenErrorTask(ScanCameraCallback scanCameraCallback) {
        this.callback = scanCameraCallback;
    }

    @Override
    public final void run() {
        BaseScanFragment.handleCameraOpenError(this.callback.fragment);
    }
}
