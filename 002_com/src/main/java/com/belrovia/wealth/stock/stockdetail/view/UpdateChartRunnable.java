package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.belrovia.wealth.financechart.QuotationTypeUtil;
import com.belrovia.wealth.financechart.view.timesharing.FiveDaysTimeSharingHorizontalView;

final class UpdateChartRunnable implements Runnable {
    final /* synthetic */ AFWStockDetailFiveDaysTimeSharingHorizontalView this$0;
    final /* synthetic */ Object val$data;

    UpdateChartRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView, Object obj) {
        this.this$0 = aFWStockDetailFiveDaysTimeSharingHorizontalView;
        this.val$data = obj;
    }

    /**
     * Pushes data into the chart with the stock's type, market state and status. US markets get
     * the fixed zone ID "GMT-5"; every other market gets "GMT+8".
     */
    public final void run() {
        String market;
        IntradaysResultPB intradaysResultPB = (IntradaysResultPB) this.val$data;
        FiveDaysTimeSharingHorizontalView fiveDaysTimeSharingHorizontalView = this.this$0.chartView;
        String str = this.this$0.stockDetails.stockType;
        int i = this.this$0.marketState;
        String str2 = this.this$0.stockStatus;
        if (QuotationTypeUtil.isUS(this.this$0.stockDetails.stockMarket)) {
            market = "GMT-5";
        } else {
            market = "GMT+8";
        }
        fiveDaysTimeSharingHorizontalView.updateData(intradaysResultPB, str, i, str2, market);
    }
}
