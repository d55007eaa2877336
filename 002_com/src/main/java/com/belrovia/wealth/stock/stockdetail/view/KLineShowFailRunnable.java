/*
 * Posted by the K-line subscriber's onException in the no-data case; it sets the loading view to
 * state 1 without logging.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class KLineShowFailRunnable implements Runnable {
    final KLineRequestSubscriber parent;

    KLineShowFailRunnable(KLineRequestSubscriber subscriber) {
        parent = subscriber;
    }

    @Override
    public void run() {
        parent.view.loadingView.showState(1);
    }
}
