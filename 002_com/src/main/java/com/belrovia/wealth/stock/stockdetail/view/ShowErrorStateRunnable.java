/*
 * Sets the loading view to state 3; FiveDaysDataCallback posts it when a result is null or lacks
 * lastClose.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowErrorStateRunnable implements Runnable {
    final FiveDaysDataCallback subscriber;

    ShowErrorStateRunnable(FiveDaysDataCallback subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        subscriber.view.loadingView.showState(3);
    }
}
