/*
 * Handles cancelling the share dialog: it tells the optional select callback that sharing was
 * cancelled, then closes the activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.content.DialogInterface;

final class ShareDialogCancelListener implements DialogInterface.OnCancelListener {
    final ShareDialogActivity activity;

    ShareDialogCancelListener(ShareDialogActivity shareDialogActivity) {
        this.activity = shareDialogActivity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        // The callback may be null. finish still runs in that case, so a cancel always closes the
        // activity.
        if (this.activity.selectCallback != null) {
            this.activity.selectCallback.onShareCanceled();
        }
        this.activity.finish();
    }
}
