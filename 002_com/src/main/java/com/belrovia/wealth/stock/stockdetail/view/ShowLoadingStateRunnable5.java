/*
 * Sets the horizontal view's loadingView to state 0 when run; loadingView must already be
 * non-null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowLoadingStateRunnable5 implements Runnable {
    final AFWStockDetailTimeSharingHorizontalView view;

    ShowLoadingStateRunnable5(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    public final void run() {
        view.loadingView.showState(0);
    }
}
