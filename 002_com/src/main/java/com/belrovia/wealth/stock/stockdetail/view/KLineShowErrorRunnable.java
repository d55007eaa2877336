/*
 * Posted by the K-line subscriber's onFail when no data exists for the stock key; on the UI thread
 * it logs and sets the loading view to state 1.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class KLineShowErrorRunnable implements Runnable {
    final KLineRequestSubscriber parent;

    KLineShowErrorRunnable(KLineRequestSubscriber subscriber) {
        parent = subscriber;
    }
    @Override
    public void run() {
        Logger.logDebug("AFWStockDetailKLineView", parent.view.logTag, "onSuccess_error");
        parent.view.loadingView.showState(1);
    }
}
