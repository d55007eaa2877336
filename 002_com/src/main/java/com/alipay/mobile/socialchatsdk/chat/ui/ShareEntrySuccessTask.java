/*
 * Completes a share: reports the session's type and id to the optional result callback, closes the
 * progress dialog and closes the activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

final class ShareEntrySuccessTask implements Runnable {
    final ShareEntryActivity activity;
    final RecentSession session;

    ShareEntrySuccessTask(ShareEntryActivity shareEntryActivity, RecentSession vsession) {
        this.activity = shareEntryActivity;
        this.session = vsession;
    }

    public final void run() {
        if (this.activity.shareResultCallback != null) {
            this.activity.shareResultCallback.onShareSucceed(session.itemType+"", session.itemId);
        }
        // The progress dialog is dismissed before finish, so it does not remain attached to a
        // window that is going away.
        this.activity.dismissProgressDialog();
        this.activity.finish();
    }
}
