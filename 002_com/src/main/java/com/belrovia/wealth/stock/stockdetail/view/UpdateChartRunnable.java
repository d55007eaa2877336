/*
 * Pushes one intraday result into the landscape five-day chart, together with the view's
 * stockType, marketState and stockStatus. These values are read when the runnable runs, not when
 * it is built. The data object is cast to IntradaysResultPB, so only that type may be passed in.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.view.timesharing.FiveDaysTimeSharingHorizontalView;

final class UpdateChartRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;
    final Object data;

    UpdateChartRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView, Object obj) {
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
        this.data = obj;
    }

    public final void run() {
        String market;
        IntradaysResultPB intradaysResultPB = (IntradaysResultPB) this.data;
        FiveDaysTimeSharingHorizontalView fiveDaysTimeSharingHorizontalView = this.timeSharingView.chartView;
        String str = this.timeSharingView.stockDetails.stockType;
        int i = this.timeSharingView.marketState;
        String str2 = this.timeSharingView.stockStatus;
        // The timezone string depends only on the market: a US market sends the fixed offset
        // GMT-5, and every other market sends GMT+8.
        if (QuotationTypeUtil.isUS(this.timeSharingView.stockDetails.stockMarket)) {
            market = "GMT-5";
        } else {
            market = "GMT+8";
        }
        fiveDaysTimeSharingHorizontalView.updateData(intradaysResultPB, str, i, str2, market);
    }
}
