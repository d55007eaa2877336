/*
 * Posted by TimeSharingRpcSubscriber from onException when no intraday points are held. It logs
 * and sets the loading view to state 1 if that view exists.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowSuccessStateRunnable implements Runnable {
    final TimeSharingRpcSubscriber subscriber;

    ShowSuccessStateRunnable(TimeSharingRpcSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailFiveDaysTimeSharingHorizontalView", "[stock_detail_trend_minute_l_5]", "onSuccess_7");
        if (this.subscriber.timeSharingView.loadingView != null) {
            this.subscriber.timeSharingView.loadingView.showState(1);
        }
    }
}
