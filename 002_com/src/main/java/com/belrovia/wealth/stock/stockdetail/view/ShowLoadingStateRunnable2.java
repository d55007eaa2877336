/*
 * Puts the five-day chart's loading view into state 0; it touches a view, so it belongs on the UI
 * thread.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowLoadingStateRunnable2 implements Runnable {
    final AFWStockDetailFiveDaysTimeSharingView view;

    ShowLoadingStateRunnable2(AFWStockDetailFiveDaysTimeSharingView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.loadingView.showState(0);
    }
}
