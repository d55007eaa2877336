/*
 * Runnable that logs a debug line under the K-line view's log tag and then switches its loading
 * view to state 2.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowSuccessStateRunnable2 implements Runnable {
	final KLineLoadSubscriber parent;

	ShowSuccessStateRunnable2(KLineLoadSubscriber parent) {
		this.parent = parent;
	}

	public final void run() {
		Logger.logDebug("AFWStockDetailKLineViewHorizontal", this.parent.klineView.mLogTag, "onSuccess_show");
		this.parent.klineView.mLoadingView.showState(2);
	}
}
