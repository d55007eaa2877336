/*
 * Deferred step that closes the share dialog activity through its delayed-finish helper, but only
 * while the activity is not already finishing.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

final class ShareDialogFinishingCheckTask implements Runnable {
    final ShareDialogActivity_ activity;

    ShareDialogFinishingCheckTask(ShareDialogActivity_ shareDialogActivity_) {
        this.activity = shareDialogActivity_;
    }

    @Override
    public final void run() {
        // An activity that is already finishing is skipped, so the delayed finish is not requested
        // twice.
        if (!this.activity.isFinishing()) {
            ShareDialogActivity_.finishDelayed(this.activity);
        }
    }
}
