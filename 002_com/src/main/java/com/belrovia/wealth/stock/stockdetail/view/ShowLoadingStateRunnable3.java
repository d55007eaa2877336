package com.belrovia.wealth.stock.stockdetail.view;

final class ShowLoadingStateRunnable3 implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    ShowLoadingStateRunnable3(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        // Sets loading state 0, the same as the idle and empty runnables.
        this.this$0.mLoadingView.showState(0);
    }
}
