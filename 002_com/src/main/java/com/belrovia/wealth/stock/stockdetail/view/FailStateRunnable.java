/*
 * Posted by TrendRpcSubscriber.onFail when no trend items are held yet. Like
 * ExceptionStateRunnable, it puts the loading view into state 1; the two differ only in their
 * debug text.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class FailStateRunnable implements Runnable {
    final TrendRpcSubscriber trendRpcSubscriber;

    FailStateRunnable(TrendRpcSubscriber subscriber) {
        this.trendRpcSubscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailTimeSharingView", "[stock_detail_trend_minute]", "onSuccess_6");
        if (this.trendRpcSubscriber.timeSharingView.loadingView != null) {
            this.trendRpcSubscriber.timeSharingView.loadingView.showState(1);
        }
    }
}
