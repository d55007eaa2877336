/*
 * Runs on the UI thread at the first preview frame. It drops the root view's background, then
 * starts the preview UI and the top view's scan start. The fragment's scanning flag makes sure
 * these run once until the flag is cleared.
 */
package com.alipay.mobile.scan.ui;

final class FirstFrameRunnable implements Runnable {
    final CameraCallbackImpl owner;

    FirstFrameRunnable(CameraCallbackImpl cameraCallbackImpl) {
        this.owner = cameraCallbackImpl;
    }

    public final void run() {
        if (this.owner.scanFragment.rootView != null) {
            this.owner.scanFragment.rootView.setBackground(null);
        }
        if (this.owner.scanFragment.topView == null || this.owner.scanFragment.activity == null || this.owner.scanFragment.activity.isFinishing() || this.owner.scanFragment.scanning) {
            return;
        }
        this.owner.scanFragment.scanning = true;
        BaseScanFragment.startPreviewUi(this.owner.scanFragment);
        this.owner.scanFragment.topView.onScanStart2();
    }
}
