/*
 * Runs one of two actions on a discussion session, picked by the action code it is built with,
 * using the page and session id held by the select listener.
 */
package com.alipay.mobile.socialwidget.ui;

final class DiscussionActionTask implements Runnable {
    final int action;
    final DiscussionItemSelectListener holder;

    DiscussionActionTask(DiscussionItemSelectListener discussionItemSelectListener, int i) {
        this.holder = discussionItemSelectListener;
        this.action = i;
    }

    public final void run() {
        // Code 0 exits the discussion and code 1 asks to confirm deletion. Any other code does
        // nothing.
        switch (this.action) {
            case 0:
                this.holder.page.exitDiscussion(this.holder.sessionId);
                return;
            case 1:
                this.holder.page.showDeleteConfirm(this.holder.sessionId);
                return;
            default:
                return;
        }
    }
}
