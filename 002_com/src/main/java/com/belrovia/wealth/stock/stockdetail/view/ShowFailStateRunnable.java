/*
 * Logs, then sets the loading view to state 1, the same state as the exception path;
 * FiveDaysDataCallback posts it after a failure when no intraday data is held yet.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowFailStateRunnable implements Runnable {
    final FiveDaysDataCallback subscriber;

    ShowFailStateRunnable(FiveDaysDataCallback subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_7");
        subscriber.view.loadingView.showState(1);
    }
}
