/*
 * Posted through runOnUiThread3 by TrendRpcSubscriber when a trend response has stockStatus "1".
 * It sets the loading view's empty text and switches the view to state 3, and does nothing if the
 * loading view is absent.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class DelistedStateRunnable implements Runnable {
    final TrendRpcSubscriber trendRpcSubscriber;

    DelistedStateRunnable(TrendRpcSubscriber subscriber) {
        this.trendRpcSubscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_2");
        if (this.trendRpcSubscriber.timeSharingView.loadingView != null) {
            this.trendRpcSubscriber.timeSharingView.loadingView.setEmptyText("已退市");
            this.trendRpcSubscriber.timeSharingView.loadingView.showState(3);
        }
    }
}
