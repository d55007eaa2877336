package com.belrovia.wealth.stock.stockdetail.view;

/**
 * Shows the landscape K-line's loading state while the data of a newly chosen rehab type loads.
 */
final class RehabLoadingRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    RehabLoadingRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        this.this$0.mLoadingView.showState(0);
    }
}
