/*
 * Click handler that keeps a chart response, market code and stock type from construction and, on
 * each click, hands them with fixed visibility and colour arguments to the outer view's
 * togPankouIndicator, then reports onMingXiClick.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.view.View;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

/**
 * Passes the visibilities and the default/selected colours in the reverse order of the PanKou
 * listeners; the lifecycle listener is optional.
 */
class MingXiClickListener implements View.OnClickListener {
    final String stockType;
    final StockTrendResponse result;
    final String marketShortCode;
    final TimeSharingVerticalView outer;

    MingXiClickListener(TimeSharingVerticalView view, StockTrendResponse result, String marketShortCode, String stockType) {
        this.outer = view;
        this.result = result;
        this.marketShortCode = marketShortCode;
        this.stockType = stockType;
    }

    public void onClick(View view) {
        // The stock code is read from the response at click time, so a null result fails here
        // rather than in the constructor.
        this.outer.togPankouIndicator(View.GONE, View.VISIBLE, this.outer.mColorDefault, this.outer.mColorSelected, this.result.stockCode, this.marketShortCode, this.stockType);
        if(this.outer.mTimeSharingLifecycleListener != null) {
            this.outer.mTimeSharingLifecycleListener.onMingXiClick();
        }

    }
}
