/*
 * Advances the scan animation toward toProgress in steps of 0.04 every 10 ms, reposting itself
 * until the target is reached, then clears isAnimatingProgress; clearing that flag earlier stops
 * it.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class ScanAnimationRunnable implements Runnable {
    final ArScanView scanView;

    ScanAnimationRunnable(ArScanView arScanView) {
        this.scanView = arScanView;
    }

    public final void run() {
        if (this.scanView.scanAnimationView != null && this.scanView.isAnimatingProgress) {
            float progress = this.scanView.scanAnimationView.getProgress();
            if (progress < this.scanView.toProgress) {
                // Capped at 0.99; e.g. going from 0.5 to 0.7 takes about five steps, about 50 ms.
                this.scanView.scanAnimationView.setProgress(Math.min(progress + 0.04f, 0.99f));
                this.scanView.scanAnimationView.postDelayed(this, 10);
                return;
            }
            this.scanView.isAnimatingProgress = false;
        }
    }
}
