package com.alipay.mobile.socialwidget.ui;

final class ConfirmRemoveSessionAltTask implements Runnable {
    final ConfirmRemoveSessionAltListener parent;

    ConfirmRemoveSessionAltTask(ConfirmRemoveSessionAltListener confirmRemoveSessionAltListener) {
        this.parent = confirmRemoveSessionAltListener;
    }

    /**
     * Same captured arguments as ConfirmRemoveSessionTask, but routed to access$9300 instead of
     * access$8900.
     */
    public final void run() {
        SocialRecentListView.access$9300(this.parent.view, this.parent.sessionId, this.parent.name, this.parent.session);
    }
}
