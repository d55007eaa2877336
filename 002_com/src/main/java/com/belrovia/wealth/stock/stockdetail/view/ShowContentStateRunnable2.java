/*
 * Runnable that moves the horizontal view's loading view to state 2, the state the data-update
 * runnables set after redrawing.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowContentStateRunnable2 implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    ShowContentStateRunnable2(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        this.klineView.mLoadingView.showState(2);
    }
}
