/*
 * Runnable queued by ConfirmSessionAction3Listener that passes the stored session id, name and DAO
 * to deletePrivateMsgBox; the stored view is not passed.
 */
package com.alipay.mobile.socialwidget.ui;

final class ConfirmSessionAction3Task implements Runnable {
    final ConfirmSessionAction3Listener parent;

    ConfirmSessionAction3Task(ConfirmSessionAction3Listener confirmSessionAction3Listener) {
        this.parent = confirmSessionAction3Listener;
    }

    public final void run() {
        SocialRecentListView.deletePrivateMsgBox(this.parent.sessionId, this.parent.name, this.parent.session);
    }
}
