/*
 * Sets the horizontal view's loading view to state 0, the same action as ShowEmptyStateRunnable2,
 * with no null guard on mLoadingView.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowIdleStateRunnable2 implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    ShowIdleStateRunnable2(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        this.klineView.mLoadingView.showState(0);
    }
}
