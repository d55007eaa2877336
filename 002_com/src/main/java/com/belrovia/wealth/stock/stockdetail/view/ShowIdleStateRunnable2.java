package com.belrovia.wealth.stock.stockdetail.view;

final class ShowIdleStateRunnable2 implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    ShowIdleStateRunnable2(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        // Sets loading state 0 without checking loadingView for null.
        this.this$0.mLoadingView.showState(0);
    }
}
