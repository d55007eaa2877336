package com.alipay.mobile.socialwidget.ui;

final class ConfirmSessionActionTask implements Runnable {
    final ConfirmSessionActionListener parent;

    ConfirmSessionActionTask(ConfirmSessionActionListener confirmSessionActionListener) {
        this.parent = confirmSessionActionListener;
    }

    /**
     * Only the session id and DAO go to deleteStrangerBox; the view is not passed.
     */
    public final void run() {
        SocialRecentListView.deleteStrangerBox(this.parent.sessionId, this.parent.session);
    }
}
