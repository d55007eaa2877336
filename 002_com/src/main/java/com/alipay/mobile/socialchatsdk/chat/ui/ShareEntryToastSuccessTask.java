/*
 * Completes a share with feedback: reports the session to the optional result callback, closes the
 * progress dialog, shows a success message and closes the activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.socialchatsdk.R;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

final class ShareEntryToastSuccessTask implements Runnable {
    final ShareEntryActivity activity;
    final RecentSession session;

    ShareEntryToastSuccessTask(ShareEntryActivity shareEntryActivity, RecentSession vsession) {
        this.activity = shareEntryActivity;
        this.session = vsession;
    }

    public final void run() {
        if (this.activity.shareResultCallback != null) {
            this.activity.shareResultCallback.onShareSucceed(session.itemType+"", session.itemId);
        }
        this.activity.dismissProgressDialog();
        // The share_success text is shown before finish, so the user still gets confirmation after
        // the screen closes.
        this.activity.toast(this.activity.getString(R.string.share_success), 0);
        this.activity.finish();
    }
}
