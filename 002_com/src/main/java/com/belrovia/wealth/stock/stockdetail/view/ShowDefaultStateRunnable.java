/*
 * Sets the horizontal view's loadingView to state 0 when run; loadingView must already be
 * non-null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowDefaultStateRunnable implements Runnable {
    final AFWStockDetailTimeSharingHorizontalView view;

    ShowDefaultStateRunnable(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    public final void run() {
        view.loadingView.showState(0);
    }
}
