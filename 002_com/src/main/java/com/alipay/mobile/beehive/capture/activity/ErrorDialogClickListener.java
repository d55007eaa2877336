/*
 * Button handler for the camera error dialog raised in CaptureRecordCallback.onError. It notifies
 * the caller of failure and then finishes the activity.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final CaptureRecordCallback parent;

    ErrorDialogClickListener(CaptureRecordCallback captureRecordCallback) {
        this.parent = captureRecordCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.notifyFail();
        this.parent.activity.finish();
    }
}
