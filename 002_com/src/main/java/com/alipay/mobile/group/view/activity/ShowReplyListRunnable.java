/*
 * Applies the ready pending commands gathered by LoadReplyListRunnable to that loader's activity
 * through the activity's static applyPendingCommands.
 */
package com.alipay.mobile.group.view.activity;

import java.util.List;

final class ShowReplyListRunnable implements Runnable {
    final List readyReplies;
    final LoadReplyListRunnable loader;

    ShowReplyListRunnable(LoadReplyListRunnable loader, List readyReplies) {
        this.loader = loader;
        this.readyReplies = readyReplies;
    }

    public final void run() {
        GroupFeedDetailActivity.applyPendingCommands(this.loader.activity, this.readyReplies);
    }
}
