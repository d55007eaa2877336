/*
 * Runnable that, when run, logs a debug line and asks the report view's transformer refresh
 * manager to notify that its data set changed.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class NotifyReportDataRunnable implements Runnable {
	final AFWStockDetailReportView reportView;

	NotifyReportDataRunnable(AFWStockDetailReportView layout) {
		this.reportView = layout;
	}

	public final void run() {
		Logger.logDebug("AFWStockDetailReportView", "[stock_detail_report]",
				"C_notify: AFWStockDetailReportView");
		this.reportView.mTransformerRefreshManager.doNotifyDataSetChange();
	}
}
