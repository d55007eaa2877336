/*
 * Runnable that puts the horizontal K-line view's loading view into state 0; unlike
 * SafeShowLoadingRunnable, it does not check for null first.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowEmptyStateRunnable2 implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    ShowEmptyStateRunnable2(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        this.klineView.mLoadingView.showState(0);
    }
}
