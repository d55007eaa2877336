/*
 * Logs, then sets the loading view to state 1; FiveDaysDataCallback posts it after an exception
 * when no intraday data is held yet.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowExceptionStateRunnable implements Runnable {
    final FiveDaysDataCallback subscriber;

    ShowExceptionStateRunnable(FiveDaysDataCallback subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        Logger.logDebug(AFWStockDetailFiveDaysTimeSharingView.logTag, "[stock_detail_trend_minute_5]", "onSuccess_8");
        subscriber.view.loadingView.showState(1);
    }
}
