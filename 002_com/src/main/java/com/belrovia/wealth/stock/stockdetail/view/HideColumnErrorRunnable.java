package com.belrovia.wealth.stock.stockdetail.view;

final class HideColumnErrorRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal this$0;

    HideColumnErrorRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        // Shows loading state 3, then sets the right column to GONE (8) if it exists.
        this.this$0.mLoadingView.showState(3);
        if (this.this$0.mRightView != null) {
            this.this$0.mRightView.setVisibility(8);
        }
    }
}
