/*
 * Runs the company-info view's onRefresh, letting that refresh be scheduled or passed around as a
 * Runnable.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ComInfoRefreshRunnable implements Runnable {

    final AFWStockDetailComInfoView comInfoView;

    ComInfoRefreshRunnable(AFWStockDetailComInfoView view) {
        this.comInfoView = view;
    }

    @Override
    public final void run() {
        this.comInfoView.onRefresh();
    }
}
