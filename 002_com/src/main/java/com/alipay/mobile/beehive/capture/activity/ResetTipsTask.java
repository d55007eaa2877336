/*
 * Runnable that removes all tips from CaptureActivity and then reverts the record view's state.
 */
package com.alipay.mobile.beehive.capture.activity;

final class ResetTipsTask implements Runnable {
    final CaptureActivity activity;

    ResetTipsTask(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.removeAllTips();
        this.activity.revertRecordViewState();
    }
}
