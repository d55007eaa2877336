package com.alipay.mobile.socialwidget.ui;

final class ConfirmSessionAction4Task implements Runnable {
    final ConfirmSessionAction4Listener parent;

    ConfirmSessionAction4Task(ConfirmSessionAction4Listener confirmSessionAction4Listener) {
        this.parent = confirmSessionAction4Listener;
    }

    /**
     * View, session id and DAO go to access$9200; no name is captured here.
     */
    public final void run() {
        SocialRecentListView.access$9200(this.parent.view, this.parent.sessionId, this.parent.session);
    }
}
