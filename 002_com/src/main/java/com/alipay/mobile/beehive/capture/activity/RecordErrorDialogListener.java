/*
 * Confirm handler for the recording error alert. It reaches the activity through the record
 * listener, notifies failure and then finishes the activity.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.content.DialogInterface;

final class RecordErrorDialogListener implements android.content.DialogInterface.OnClickListener {
    final CaptureV2RecordListener listener;

    RecordErrorDialogListener(CaptureV2RecordListener recordListener) {
        this.listener = recordListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.listener.activity.notifyFail();
        this.listener.activity.finish();
    }
}
