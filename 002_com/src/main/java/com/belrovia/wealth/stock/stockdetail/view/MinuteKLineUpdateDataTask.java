/*
 * Runnable that redraws the minute kline chart from the view's data manager and then sets the
 * loading view to state 2, first revealing the right column when allowed.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.belrovia.wealth.financechart.rpc.KLineRPC;
import com.belrovia.wealth.stock.log.Logger;

/**
 * update kline data
 */
final class MinuteKLineUpdateDataTask implements Runnable {
    final AFWSDMinuteTypeKLineHorizontalView view;

    MinuteKLineUpdateDataTask(AFWSDMinuteTypeKLineHorizontalView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", view.klineLogTag, "updateData enter Runnable");
        // The column is shown only if it exists, is GONE and indicators aren't disabled; otherwise
        // its visibility stays as is.
        if (view.rightColumn != null && view.rightColumn.getVisibility() == View.GONE && !view.indicatorDisabled) {
            view.rightColumn.setVisibility(View.VISIBLE);
        }
        // Uses the view's period, the NO rehab value, the shared static indicator name and the
        // current row type.
        view.klineView.updateData(view.period, KLineRPC.RehabType.NO.getValue(), AFWStockDetailKLineViewHorizontal.sIndicatorName, view.getIndicatorRowType(), view.dataManager);
        view.loadingView.showState(2);
    }
}
