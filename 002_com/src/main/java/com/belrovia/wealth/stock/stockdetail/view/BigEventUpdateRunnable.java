/*
 * Wraps the big-event view's static makeExposure call so it can be run as a Runnable on the view
 * passed in.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class BigEventUpdateRunnable implements Runnable {

    final AFWStockDetailBigEventView bigEventView;

    BigEventUpdateRunnable(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void run() {
        AFWStockDetailBigEventView.makeExposure(this.bigEventView);
    }
}
