/*
 * Sets the landscape view's loading view to state 0 when run, and does nothing when loadingView is
 * null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowIdleStateRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    ShowIdleStateRunnable(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void run() {
        if (this.timeSharingView.loadingView != null) {
            this.timeSharingView.loadingView.showState(0);
        }
    }
}
