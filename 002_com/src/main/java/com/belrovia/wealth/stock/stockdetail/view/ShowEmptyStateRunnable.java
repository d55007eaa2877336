/*
 * Puts the five-day chart's loading view into state 2; it touches a view, so it must run on the UI
 * thread.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowEmptyStateRunnable implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingView view;

    ShowEmptyStateRunnable(AFWStockDetailFiveDaysTimeSharingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.loadingView.showState(2);
    }
}
