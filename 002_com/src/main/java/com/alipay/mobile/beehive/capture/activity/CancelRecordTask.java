/*
 * Runnable that resets the record button after a camera error by calling its cancel path;
 * CaptureRecordCallback.onError passes it to runOnUiThread before it shows the error dialog.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.mobile.beehive.capture.utils.Logger;

final class CancelRecordTask implements Runnable {
    final CaptureRecordCallback parent;

    CancelRecordTask(CaptureRecordCallback captureRecordCallback) {
        this.parent = captureRecordCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger.debug("CaptureFragment", "Camera error, call record button \"performCancelRecord\",to reset!");
        this.parent.activity.btnRecord.performCancelRecord();
    }
}
