/*
 * Reloads the news fragment's messages with flags (true, false); newsFragment must be non-null
 * when it runs.
 */
package com.alipay.mobile.pubsvc.ui;

final class RefreshViewTask implements Runnable {
    final PPChatActivity activity;

    RefreshViewTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        this.activity.newsFragment.loadMessages(true, false);
    }
}
