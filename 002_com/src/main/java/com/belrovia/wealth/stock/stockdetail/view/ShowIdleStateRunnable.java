package com.belrovia.wealth.stock.stockdetail.view;

final class ShowIdleStateRunnable implements Runnable {
    final /* synthetic */ AFWStockDetailFiveDaysTimeSharingHorizontalView this$0;

    ShowIdleStateRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.this$0 = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    /**
     * Sets loadingView to state 0, and does nothing if the loading view is not set.
     */
    public final void run() {
        if (this.this$0.loadingView != null) {
            this.this$0.loadingView.showState(0);
        }
    }
}
