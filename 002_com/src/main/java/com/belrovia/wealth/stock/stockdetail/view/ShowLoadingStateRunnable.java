package com.belrovia.wealth.stock.stockdetail.view;

final class ShowLoadingStateRunnable implements Runnable {
    final /* synthetic */ AFWStockDetailFiveDaysTimeSharingHorizontalView this$0;

    ShowLoadingStateRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.this$0 = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    /**
     * Precondition: loadingView is already set, since there is no null check here.
     */
    public final void run() {
        this.this$0.loadingView.showState(2);
    }
}
