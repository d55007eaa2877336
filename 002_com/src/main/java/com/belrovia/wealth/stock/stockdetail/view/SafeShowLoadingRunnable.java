/*
 * Runnable that sets the horizontal view's loading view to state 0, skipping the call while
 * mLoadingView is unassigned.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class SafeShowLoadingRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    SafeShowLoadingRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        if (this.klineView.mLoadingView != null) {
            this.klineView.mLoadingView.showState(0);
        }
    }
}
