package com.belrovia.wealth.stock.stockdetail.view;

final class ShowEmptyStateRunnable2 implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    ShowEmptyStateRunnable2(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        // Sets loading state 0, the same as the idle and loading runnables.
        this.this$0.mLoadingView.showState(0);
    }
}
