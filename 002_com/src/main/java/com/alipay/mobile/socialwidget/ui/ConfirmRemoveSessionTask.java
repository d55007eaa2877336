/*
 * Runnable queued by ConfirmRemoveSessionListener that reads the listener's stored view, session
 * id, name and DAO and passes them unchanged to deleteChat.
 */
package com.alipay.mobile.socialwidget.ui;

final class ConfirmRemoveSessionTask implements Runnable {
    final ConfirmRemoveSessionListener parent;

    ConfirmRemoveSessionTask(ConfirmRemoveSessionListener confirmRemoveSessionListener) {
        this.parent = confirmRemoveSessionListener;
    }

    public final void run() {
        SocialRecentListView.deleteChat(this.parent.view, this.parent.sessionId, this.parent.name, this.parent.session);
    }
}
