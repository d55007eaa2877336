/*
 * Posted after a successful K-line response has refreshed the view; on the UI thread it logs and
 * sets the loading view to state 2.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class KLineShowSuccessRunnable implements Runnable {
    final KLineRequestSubscriber parent;

    KLineShowSuccessRunnable(KLineRequestSubscriber subscriber) {
        parent = subscriber;
    }

    @Override
    public void run() {
        Logger.logDebug("AFWStockDetailKLineView", parent.view.logTag, "onSuccess_show");
        parent.view.loadingView.showState(2);
    }
}
