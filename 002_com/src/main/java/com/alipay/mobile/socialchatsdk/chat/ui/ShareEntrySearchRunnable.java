/*
 * Runs a friend search with whatever the search box holds when the task runs, so a delayed run
 * uses the latest input, not the text at posting time.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

final class ShareEntrySearchRunnable implements Runnable {
    final ShareEntryActivity activity;
    private Object lock = true;

    ShareEntrySearchRunnable(ShareEntryActivity shareEntryActivity) {
        this.activity = shareEntryActivity;
    }

    public final void run() {
        synchronized (this.lock) {
            this.activity.searchFriends(this.activity.searchEditView.getText()
                .toString());
        }
    }
}
