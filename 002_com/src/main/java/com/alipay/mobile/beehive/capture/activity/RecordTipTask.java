/*
 * Runnable that logs its message and turns off the record button's interception, undoing what
 * CaptureRecordListener.onRecordStart turned on.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.capture.utils.Logger;

final class RecordTipTask implements Runnable {
    final CaptureActivity activity;
    final String tip;

    RecordTipTask(CaptureActivity captureActivity, String str) {
        this.activity = captureActivity;
        this.tip = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger.debug("CaptureFragment", this.tip);
        this.activity.btnRecord.setInterceptUserRecordAction(false);
    }
}
