/*
 * Shows the news fragment's empty view, and does nothing while the activity's newsFragment is
 * null.
 */
package com.alipay.mobile.pubsvc.ui;

final class PanelHideTask implements Runnable {
    final PPChatActivity activity;

    PanelHideTask(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void run() {
        if (this.activity.newsFragment != null) {
            this.activity.newsFragment.showEmptyView();
        }
    }
}
