/*
 * Posted by TimeSharingRpcSubscriber when a request fails and no intraday points are held. It logs
 * and sets the loading view to state 1, or does nothing if the loading view is null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowContentStateRunnable implements Runnable {
    final TimeSharingRpcSubscriber subscriber;

    ShowContentStateRunnable(TimeSharingRpcSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "onSuccess_6");
        if (this.subscriber.timeSharingView.loadingView != null) {
            this.subscriber.timeSharingView.loadingView.showState(1);
        }
    }
}
