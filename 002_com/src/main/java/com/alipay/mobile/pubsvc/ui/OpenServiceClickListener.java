/*
 * Click handler that asks the activity to open the service for publicParams.publicId, read at
 * click time.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class OpenServiceClickListener implements View.OnClickListener {
    final PPChatActivity activity;

    OpenServiceClickListener(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void onClick(View view) {
        activity.openService(activity.publicParams.publicId);
    }
}
