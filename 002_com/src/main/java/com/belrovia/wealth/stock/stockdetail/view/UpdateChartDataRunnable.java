/*
 * Pushes an intraday result into the chart view along with the stock type, market state, stock
 * status and a time zone chosen from the stock's market.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.financechart.QuotationTypeUtil;

final class UpdateChartDataRunnable implements Runnable {
    final Object data;
    final AFWStockDetailFiveDaysTimeSharingView view;

    UpdateChartDataRunnable(AFWStockDetailFiveDaysTimeSharingView view, Object data) {
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        // data is held as Object and cast only here, so anything other than an IntradaysResultPB
        // fails with a ClassCastException when run.
        IntradaysResultPB data = (IntradaysResultPB)this.data;
        // QuotationTypeUtil.isUS picks the time zone: a US market gets "GMT-5" and any other
        // market gets "GMT+8".
        view.chartView.updateData(data,
                                  view.stockDetails.stockType,
                                  view.marketState,
                                  view.stockStatus,
                                  QuotationTypeUtil.isUS(view.stockDetails.stockMarket)
                                          ? "GMT-5"
                                          : "GMT+8");
    }
}
