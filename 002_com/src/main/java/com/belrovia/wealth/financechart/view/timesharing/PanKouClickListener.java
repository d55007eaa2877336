/*
 * Click handler that keeps a chart response, market code and stock type from construction and, on
 * each click, passes them with fixed visibility and colour arguments to the outer view's
 * togPankouIndicator, then reports onPanKouClick.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.view.View;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

/**
 * Passes the visibilities and the selected/default colours in the reverse order of the MingXi
 * listeners; the lifecycle listener is optional.
 */
class PanKouClickListener implements View.OnClickListener {
    final String stockType;
    final StockTrendResponse result;
    final String marketShortCode;
    final TimeSharingVerticalView outer;

    PanKouClickListener(TimeSharingVerticalView view, StockTrendResponse result, String marketShortCode, String stockType) {
        this.outer = view;
        this.result = result;
        this.marketShortCode = marketShortCode;
        this.stockType = stockType;
    }

    public void onClick(View view) {
        // The stock code is taken from the response object when clicked, so later changes to that
        // field on the same object are seen here.
        this.outer.togPankouIndicator(View.VISIBLE, View.GONE, this.outer.mColorSelected, this.outer.mColorDefault, this.result.stockCode, this.marketShortCode, this.stockType);
        if(this.outer.mTimeSharingLifecycleListener != null) {
            this.outer.mTimeSharingLifecycleListener.onPanKouClick();
        }

    }
}
