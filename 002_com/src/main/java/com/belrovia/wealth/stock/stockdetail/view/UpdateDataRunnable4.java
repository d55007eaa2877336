/*
 * Redraws the minute K-line view from its current dataManager with RehabType.NO, then sets the
 * loading view to state 2.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.rpc.KLineRPC.RehabType;
import com.belrovia.wealth.stock.log.Logger;

final class UpdateDataRunnable4 implements Runnable {
    final AFWSDMinuteTypeKLine kLine;

    UpdateDataRunnable4(AFWSDMinuteTypeKLine aFWSDMinuteTypeKLine) {
        this.kLine = aFWSDMinuteTypeKLine;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLine", this.kLine.traceTag, "updateData enter Runnable");
        // Every argument is read from kLine when the runnable runs, not when it was built, so the
        // redraw uses the latest data manager and settings.
        this.kLine.klineView.updateData(this.kLine.klineType, RehabType.NO.getValue(), this.kLine.indicatorName, AFWSDMinuteTypeKLine.getRowTypeOf(this.kLine), this.kLine.dataManager);
        this.kLine.loadingView.showState(2);
    }
}
