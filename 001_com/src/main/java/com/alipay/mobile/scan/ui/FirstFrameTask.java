/*
 * UI-thread task for the first preview frame that calls BaseScanFragment.handleFirstFrame and then
 * the top view's onFirstFrame.
 */
package com.alipay.mobile.scan.ui;

final class FirstFrameTask implements Runnable{
    
    final ScanCameraCallback callback;
    
    FirstFrameTask(ScanCameraCallback scanCameraCallback) {
        this.callback = scanCameraCallback;
    }

    @Override
    public final void run() {
        // Both calls are skipped if the top view or activity is missing or the activity is
        // finishing.
        if (this.callback.fragment.topView != null && this.callback.fragment.activity != null && !this.callback.fragment.activity.isFinishing()) {
            BaseScanFragment.handleFirstFrame(this.callback.fragment);
            this.callback.fragment.topView.onFirstFrame();
        }
    }
}
