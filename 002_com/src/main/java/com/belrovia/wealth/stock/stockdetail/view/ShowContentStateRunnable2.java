package com.belrovia.wealth.stock.stockdetail.view;

final class ShowContentStateRunnable2 implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    ShowContentStateRunnable2(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        // Sets loading state 2, the state shown after chart data is updated.
        this.this$0.mLoadingView.showState(2);
    }
}
