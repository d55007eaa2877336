/*
 * Sets the progress bar's completed color to -1, opaque white as an Android color int, then
 * invalidates it so the change is redrawn; skipped when the bar is null.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

final class ProgressResetRunnable implements Runnable {
    final ShotAndRecordView shotView;

    ProgressResetRunnable(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void run() {
        if (this.shotView.progressBar != null) {
            this.shotView.progressBar.setCompletedColor(-1);
            this.shotView.progressBar.invalidate();
        }
    }
}
