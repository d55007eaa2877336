/*
 * Draws a trend response on the horizontal chart with the stock's market and type and the view's
 * marketState, then sets loadingView to state 2. data must be a StockTrendResponse. If
 * timeSharingView or loadingView is null, nothing changes.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

final class UpdateDataRunnable2 implements Runnable {
    final Object data;
    final AFWStockDetailTimeSharingHorizontalView view;

    UpdateDataRunnable2(AFWStockDetailTimeSharingHorizontalView view, Object data) {
        this.view = view;
        this.data = data;
    }

    public final void run() {
        StockTrendResponse response = (StockTrendResponse) this.data;
        if (view.timeSharingView != null && view.loadingView != null) {
            view.timeSharingView.updateData(response, view.stockData.stockMarket, view.stockData.stockType, view.marketState);
            view.loadingView.showState(2);
        }
    }
}
