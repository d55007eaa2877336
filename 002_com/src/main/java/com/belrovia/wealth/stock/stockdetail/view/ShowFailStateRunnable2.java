/*
 * Sets loadingView to state 1, the same state as after an exception. TrendResponseSubscriber posts
 * it on RPC failure only while no trend items are loaded.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowFailStateRunnable2 implements Runnable {
    final TrendResponseSubscriber subscriber;

    ShowFailStateRunnable2(TrendResponseSubscriber trendResponseSubscriber) {
        this.subscriber = trendResponseSubscriber;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailTimeSharingHorizontalView", "[stock_detail_trend_minute_l]", "onSuccess_4");
        if (this.subscriber.view.loadingView != null) {
            this.subscriber.view.loadingView.showState(1);
        }
    }
}
