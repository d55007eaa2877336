/*
 * Redraws the vertical K-line chart from klineDataManager with the current K-line type, indicator
 * name and row type, then sets the loading view to state 2.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.rpc.KLineRPC.RehabType;
import com.belrovia.wealth.financechart.view.kline.KLineVerticalView;
import com.belrovia.wealth.stock.log.Logger;

final class UpdateDataRunnable implements Runnable {
    final AFWStockDetailKLineView klineDetailView;

    UpdateDataRunnable(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.klineDetailView = aFWStockDetailKLineView;
    }

    public final void run() {
        String rehabType;
        Logger.logDebug("AFWStockDetailKLineView", this.klineDetailView.logTag, "updateData enter Runnable");
        KLineVerticalView klineView = this.klineDetailView.klineView;
        String klineType = this.klineDetailView.klineType;
        // The rehab type is read from the shared static at run time. 0 maps to RehabType.BEFORE
        // and any other value to RehabType.NO; for example, sRehabSelected 1 redraws with NO.
        if (AFWStockDetailKLineView.sRehabSelected == 0) {
            rehabType = RehabType.BEFORE.getValue();
        } else {
            rehabType = RehabType.NO.getValue();
        }
        klineView.updateData(klineType, rehabType, this.klineDetailView.indicatorName, this.klineDetailView.getIndicatorRowType(), this.klineDetailView.klineDataManager);
        this.klineDetailView.loadingView.showState(2);
    }
}
