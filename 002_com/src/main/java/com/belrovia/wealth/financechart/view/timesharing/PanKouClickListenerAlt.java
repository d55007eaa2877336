/*
 * Same click behaviour as PanKouClickListener, forwarding the captured identifiers to
 * togPankouIndicator and calling onPanKouClick when a lifecycle listener is set.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.view.View;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

class PanKouClickListenerAlt implements View.OnClickListener {
    final String stockType;
    final StockTrendResponse result;
    final String marketShortCode;
    final TimeSharingVerticalView outer;

    PanKouClickListenerAlt(TimeSharingVerticalView view, StockTrendResponse result, String marketShortCode, String stockType) {
        this.outer = view;
        this.result = result;
        this.marketShortCode = marketShortCode;
        this.stockType = stockType;
    }

    public void onClick(View view) {
        // 0 and 8 are the platform values of View.VISIBLE and View.GONE, so the call matches
        // PanKouClickListener's.
        this.outer.togPankouIndicator(0, 8, this.outer.mColorSelected, this.outer.mColorDefault, this.result.stockCode,  this.marketShortCode, this.stockType);
        if(this.outer.mTimeSharingLifecycleListener != null) {
            this.outer.mTimeSharingLifecycleListener.onPanKouClick();
        }

    }
}
