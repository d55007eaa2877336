/*
 * Handles a click on the push dialog's close control by calling onCloseClicked on the
 * PushDialogActivity it was built with, then finishing that same activity so the dialog goes away.
 */
package com.alipay.mobile.rome.pushservice.integration;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class CloseDialogClickListener implements View.OnClickListener {
    final PushDialogActivity activity;

    CloseDialogClickListener(PushDialogActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        PushDialogActivity activity = this.activity;
        // Logs the close first, then finishes the activity that owns the dialog.
        activity.onCloseClicked();
        this.activity.finish();
    }
}
