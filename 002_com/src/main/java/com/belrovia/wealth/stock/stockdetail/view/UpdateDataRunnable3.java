/*
 * Pushes one trend response into the time-sharing chart together with the stock's market, its type
 * and marketState. It then forwards the same response to the view's handler as message 2.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.os.Message;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

final class UpdateDataRunnable3 implements Runnable {
    final Object data;
    final AFWStockDetailTimeSharingView timeSharingView;

    UpdateDataRunnable3(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView, Object obj) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
        this.data = obj;
    }

    public final void run() {
        StockTrendResponse trendResponse = (StockTrendResponse) this.data;
        // State 2 is shown only for a non-null response. The updateData call and the forward below
        // still run when the response is null.
        if (!(trendResponse == null || this.timeSharingView.loadingView == null)) {
            this.timeSharingView.loadingView.showState(2);
        }
        this.timeSharingView.timeSharingView.updateData(trendResponse, this.timeSharingView.stockDetails.stockMarket, this.timeSharingView.stockDetails.stockType, this.timeSharingView.marketState);
        // The handler is optional; without it the chart is updated and nothing is forwarded.
        if (this.timeSharingView.handler != null) {
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = trendResponse;
            this.timeSharingView.handler.sendMessage(msg);
        }
    }
}
