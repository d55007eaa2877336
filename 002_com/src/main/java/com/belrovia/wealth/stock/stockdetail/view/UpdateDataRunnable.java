package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.rpc.KLineRPC.RehabType;
import com.belrovia.wealth.financechart.view.kline.KLineVerticalView;
import com.belrovia.wealth.stock.log.Logger;

final class UpdateDataRunnable implements Runnable {
    final AFWStockDetailKLineView this$0;

    UpdateDataRunnable(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.this$0 = aFWStockDetailKLineView;
    }

    public final void run() {
        String rehabType;
        Logger.logDebug("AFWStockDetailKLineView", this.this$0.logTag, "updateData enter Runnable");
        KLineVerticalView klineView = this.this$0.klineView;
        String klineType = this.this$0.klineType;
        // A value of 0 maps to RehabType.BEFORE. Every other value maps to RehabType.NO.
        if (AFWStockDetailKLineView.sRehabSelected == 0) {
            rehabType = RehabType.BEFORE.getValue();
        } else {
            rehabType = RehabType.NO.getValue();
        }
        klineView.updateData(klineType, rehabType, this.this$0.indicatorName, this.this$0.getIndicatorRowType(), this.this$0.klineDataManager);
        // The loading view switches to state 2 only after the chart has been given its data.
        this.this$0.loadingView.showState(2);
    }
}
