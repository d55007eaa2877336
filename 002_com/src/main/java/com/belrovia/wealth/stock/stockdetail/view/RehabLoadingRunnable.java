package com.belrovia.wealth.stock.stockdetail.view;

/**
 * Shows the landscape K-line's loading state while the data of a newly chosen rehab type loads.
 */
final class RehabLoadingRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    RehabLoadingRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        this.klineView.mLoadingView.showState(0);
    }
}
