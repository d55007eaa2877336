/*
 * On a retry click, dismisses the progress dialog, reloads messages with both flags false, then
 * reloads the account with the "create" source.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final PPChatActivity activity;

    RetryClickListener(PPChatActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.dismissProgressDialog();
        this.activity.loadMessages(false, false);
        this.activity.loadAccount("create");
    }
}
