/*
 * Runnable that, when run, switches the subscriber's K-line loading view to state 1.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowLoadingStateRunnable4 implements Runnable {
	final KLineLoadSubscriber parent;

	ShowLoadingStateRunnable4(KLineLoadSubscriber parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.klineView.mLoadingView.showState(1);
	}
}
