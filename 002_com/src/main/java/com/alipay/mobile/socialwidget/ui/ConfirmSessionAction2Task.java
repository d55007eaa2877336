/*
 * Runnable queued by ConfirmSessionAction2Listener on the view's urgent executor; it holds no
 * values of its own and reads every argument from the listener that queued it.
 */
package com.alipay.mobile.socialwidget.ui;

final class ConfirmSessionAction2Task implements Runnable {
    final ConfirmSessionAction2Listener parent;

    ConfirmSessionAction2Task(ConfirmSessionAction2Listener confirmSessionAction2Listener) {
        this.parent = confirmSessionAction2Listener;
    }

    /**
     * Unlike ConfirmSessionActionTask, this also passes the view to deleteDiscussionBox.
     */
    public final void run() {
        SocialRecentListView.deleteDiscussionBox(this.parent.view, this.parent.sessionId, this.parent.session);
    }
}
