package com.alipay.mobile.socialwidget.ui;

final class TaPageRefreshTask implements Runnable {
    final TaSessionPage page;

    TaPageRefreshTask(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    /**
     * The list is refreshed before updateSessionList runs on the same page.
     */
    public final void run() {
        this.page.refreshList();
        TaSessionPage.updateSessionList(this.page);
    }
}
