/*
 * Loads pending commands from the presenter's cache service and, when some are ready, passes them
 * to the UI thread to be applied.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.proguard.community.PendingCmds;

import java.util.List;

final class LoadReplyListRunnable implements Runnable {
    final GroupFeedDetailActivity activity;

    LoadReplyListRunnable(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        List readyReplies = PendingCmds.load(this.activity.presenter.getCacheService()).getReadyCmds();
        // An empty list posts nothing.
        if (!readyReplies.isEmpty()) {
            this.activity.runOnUiThread(new ShowReplyListRunnable(this, readyReplies));
        }
    }
}
