/*
 * Refreshes the session page list by calling refreshList, with no other work.
 */
package com.alipay.mobile.socialwidget.ui;

final class TaPageUpdateTask implements Runnable {
    final TaSessionPage page;

    TaPageUpdateTask(TaSessionPage taSessionPage) {
        this.page = taSessionPage;
    }

    public final void run() {
        this.page.refreshList();
    }
}
