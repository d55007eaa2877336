/*
 * Deletes the stored data of the discussion whose session id the delete listener holds, through a
 * static page method.
 */
package com.alipay.mobile.socialwidget.ui;

final class DiscussionDeleteTask implements Runnable {
    final DiscussionDeleteListener listener;

    DiscussionDeleteTask(DiscussionDeleteListener discussionDeleteListener) {
        this.listener = discussionDeleteListener;
    }

    public final void run() {
        DiscussionSessionPage.deleteDiscussionData(this.listener.sessionId);
    }
}
