package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

/**
 * Runs when the lazy loader lets the report module go on: asks the refresh manager to re-notify
 * its data set so the report module redraws.
 */
final class ReportLazyLoadCallback implements Runnable {
    final AFWStockDetailReportView reportView;

    ReportLazyLoadCallback(AFWStockDetailReportView reportView) {
        this.reportView = reportView;
    }

    public final void run() {
        Logger.logDebug("AFWStockDetailReportView", "[stock_detail_report]", "C_notify: AFWStockDetailReportView");
        this.reportView.mTransformerRefreshManager.doNotifyDataSetChange();
    }
}
