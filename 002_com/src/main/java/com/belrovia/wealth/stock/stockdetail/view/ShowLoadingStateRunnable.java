/*
 * Sets the landscape view's loading view to state 2 when run. Unlike the other state runnables it
 * has no null check, so loadingView must already be set.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowLoadingStateRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    ShowLoadingStateRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void run() {
        this.timeSharingView.loadingView.showState(2);
    }
}
