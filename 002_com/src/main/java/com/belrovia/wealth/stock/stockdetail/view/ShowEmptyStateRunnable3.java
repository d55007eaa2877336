/*
 * Runnable that sets the subscriber's K-line loading view to state 1 when run.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowEmptyStateRunnable3 implements Runnable {
	final KLineLoadSubscriber parent;

	ShowEmptyStateRunnable3(KLineLoadSubscriber parent) {
		this.parent = parent;
	}

	public final void run() {
		this.parent.klineView.mLoadingView.showState(1);
	}
}
