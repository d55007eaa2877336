package com.alipay.mobile.socialwidget.ui;

final class TaClearConfirmTask implements Runnable {
    final TaClearConfirmListener parent;

    TaClearConfirmTask(TaClearConfirmListener taClearConfirmListener) {
        this.parent = taClearConfirmListener;
    }

    /**
     * Runs access$7800 on the page, reached through both listener parents.
     */
    public final void run() {
        TaSessionPage.access$7800(this.parent.parent.page);
    }
}
