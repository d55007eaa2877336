/*
 * Posted through runOnUiThread3 by TrendRpcSubscriber.onException when no trend items are held
 * yet. It puts the loading view into state 1 and skips the call if that view is absent.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ExceptionStateRunnable implements Runnable {
    final TrendRpcSubscriber trendRpcSubscriber;

    ExceptionStateRunnable(TrendRpcSubscriber subscriber) {
        this.trendRpcSubscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_7");
        if (this.trendRpcSubscriber.timeSharingView.loadingView != null) {
            this.trendRpcSubscriber.timeSharingView.loadingView.showState(1);
        }
    }
}
