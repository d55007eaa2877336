package com.belrovia.wealth.stock.stockdetail.view;

final class SafeShowLoadingRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    SafeShowLoadingRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        // Sets state 0 like the other runnables, but skips it when loadingView is null.
        if (this.this$0.mLoadingView != null) {
            this.this$0.mLoadingView.showState(0);
        }
    }
}
