/*
 * When run, installs a ScrollStateListener on replyListView. The listener keeps this task so it
 * can reach the activity's keyboard and emotion flags and resetCommentInput.
 */
package com.alipay.mobile.group.view.activity;

final class ScrollListenerTask implements Runnable {
    final GroupFeedDetailActivity activity;

    ScrollListenerTask(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.replyListView.setOnScrollListener(new ScrollStateListener(this));
    }
}
