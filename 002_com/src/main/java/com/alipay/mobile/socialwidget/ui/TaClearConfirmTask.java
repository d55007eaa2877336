package com.alipay.mobile.socialwidget.ui;

final class TaClearConfirmTask implements Runnable {
    final TaClearConfirmListener parent;

    TaClearConfirmTask(TaClearConfirmListener taClearConfirmListener) {
        this.parent = taClearConfirmListener;
    }

    /**
     * Runs clearAllSessions on the page, reached through both listener parents.
     */
    public final void run() {
        TaSessionPage.clearAllSessions(this.parent.parent.page);
    }
}
