/*
 * Runnable queued by StrangerConfirmListener that calls deleteSession with the page, session id
 * and name stored on that listener.
 */
package com.alipay.mobile.socialwidget.ui;

final class StrangerConfirmTask implements Runnable {
    final StrangerConfirmListener parent;

    StrangerConfirmTask(StrangerConfirmListener strangerConfirmListener) {
        this.parent = strangerConfirmListener;
    }

    public final void run() {
        StrangerSessionPage.deleteSession(this.parent.page, this.parent.sessionId, this.parent.name);
    }
}
