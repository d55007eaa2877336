/*
 * Calls refreshList on the page reached through the observer, posted to the UI thread when a
 * recommended person changes.
 */
package com.alipay.mobile.socialwidget.ui;

final class TaSessionIdRefreshTask implements Runnable {
    final TaSessionIdObserver observer;

    TaSessionIdRefreshTask(TaSessionIdObserver taSessionIdObserver) {
        this.observer = taSessionIdObserver;
    }

    public final void run() {
        this.observer.page.refreshList();
    }
}
