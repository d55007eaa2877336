/*
 * Click handler that opens the search screen through PPServiceActivity.startSearchActivity and
 * then logs a new-box press with the value false.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;

final class PPServiceDismissClickListener implements View.OnClickListener {
    final PPServiceActivity activity;

    PPServiceDismissClickListener(PPServiceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        PPServiceActivity.startSearchActivity(this.activity);
        ChannelTracker.logNewBoxPress("false");
    }
}
