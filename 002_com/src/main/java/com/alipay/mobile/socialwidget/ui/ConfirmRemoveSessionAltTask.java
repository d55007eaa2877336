package com.alipay.mobile.socialwidget.ui;

final class ConfirmRemoveSessionAltTask implements Runnable {
    final ConfirmRemoveSessionAltListener parent;

    ConfirmRemoveSessionAltTask(ConfirmRemoveSessionAltListener confirmRemoveSessionAltListener) {
        this.parent = confirmRemoveSessionAltListener;
    }

    /**
     * Same captured arguments as ConfirmRemoveSessionTask, but routed to deleteGroupChat instead of
     * deleteChat.
     */
    public final void run() {
        SocialRecentListView.deleteGroupChat(this.parent.view, this.parent.sessionId, this.parent.name, this.parent.session);
    }
}
