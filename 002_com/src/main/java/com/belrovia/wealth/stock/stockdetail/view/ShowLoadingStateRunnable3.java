/*
 * Runnable that switches the horizontal K-line view's mLoadingView to state 0. It dereferences the
 * field unchecked, so it needs that view assigned.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowLoadingStateRunnable3 implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    ShowLoadingStateRunnable3(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        this.klineView.mLoadingView.showState(0);
    }
}
