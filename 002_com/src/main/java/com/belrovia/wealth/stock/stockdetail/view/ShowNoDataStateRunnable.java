/*
 * Posted by TimeSharingRpcSubscriber when the response is null or has an empty lastClose. It logs
 * and sets the loading view to state 3 if that view exists.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowNoDataStateRunnable implements Runnable {
    final TimeSharingRpcSubscriber subscriber;

    ShowNoDataStateRunnable(TimeSharingRpcSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "onSuccess_2");
        if (this.subscriber.timeSharingView.loadingView != null) {
            this.subscriber.timeSharingView.loadingView.showState(3);
        }
    }
}
