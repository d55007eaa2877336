/*
 * Refreshes the recommend list's adapter when run. ContactDataObserver posts it to the UI thread
 * after a matching change.
 */
package com.alipay.mobile.contactsapp.ui;

final class ObserverRefreshTask implements Runnable {
    final ContactDataObserver observer;

    ObserverRefreshTask(ContactDataObserver contactDataObserver) {
        this.observer = contactDataObserver;
    }

    public final void run() {
        this.observer.list.refreshAdapter();
    }
}
