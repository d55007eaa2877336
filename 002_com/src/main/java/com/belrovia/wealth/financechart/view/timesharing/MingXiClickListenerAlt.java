/*
 * Same click behaviour as MingXiClickListener: it forwards the captured stock code, market code
 * and stock type to togPankouIndicator, then calls onMingXiClick when a lifecycle listener is set.
 */
package com.belrovia.wealth.financechart.view.timesharing;

import android.view.View;

import com.alipay.wealthbffweb.stock.stockTrends.StockTrendResponse;

class MingXiClickListenerAlt implements View.OnClickListener {
    final String stockType;
    final StockTrendResponse result;
    final String marketShortCode;
    final TimeSharingVerticalView outer;

    MingXiClickListenerAlt(TimeSharingVerticalView view, StockTrendResponse result, String marketShortCode, String stockType) {
        this.outer = view;
        this.result = result;
        this.marketShortCode = marketShortCode;
        this.stockType = stockType;
    }

    public void onClick(View view) {
        // 8 and 0 are the platform values of View.GONE and View.VISIBLE, so the arguments match
        // MingXiClickListener's.
        this.outer.togPankouIndicator(8, 0, this.outer.mColorDefault, this.outer.mColorSelected, this.result.stockCode, this.marketShortCode, this.stockType);
        if(this.outer.mTimeSharingLifecycleListener != null) {
            this.outer.mTimeSharingLifecycleListener.onMingXiClick();
        }

    }
}
