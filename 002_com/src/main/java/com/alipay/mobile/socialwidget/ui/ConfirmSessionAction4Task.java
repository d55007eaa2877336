package com.alipay.mobile.socialwidget.ui;

final class ConfirmSessionAction4Task implements Runnable {
    final ConfirmSessionAction4Listener parent;

    ConfirmSessionAction4Task(ConfirmSessionAction4Listener confirmSessionAction4Listener) {
        this.parent = confirmSessionAction4Listener;
    }

    /**
     * View, session id and DAO go to deleteTaBox; no name is captured here.
     */
    public final void run() {
        SocialRecentListView.deleteTaBox(this.parent.view, this.parent.sessionId, this.parent.session);
    }
}
