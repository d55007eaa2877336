/*
 * Reports a completed share with the activity's userType and userId to the optional result
 * callback, then closes the activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

final class ShareDialogSucceedTask implements Runnable {
    final ShareDialogActivity activity;

    ShareDialogSucceedTask(ShareDialogActivity shareDialogActivity) {
        this.activity = shareDialogActivity;
    }

    @Override
    public final void run() {
        // When no callback is set, the activity still finishes.
        if (this.activity.resultCallback != null) {
            this.activity.resultCallback.onShareSucceed(this.activity.userType, this.activity.userId);
        }
        this.activity.finish();
    }
}
