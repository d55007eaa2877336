/*
 * Task that sets the K-line view's loading view to state 3 when run; it holds the view itself, not
 * a subscriber.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class KLineShowEmptyRunnable implements Runnable {
    final AFWStockDetailKLineView view;

    KLineShowEmptyRunnable(AFWStockDetailKLineView afwstockdetailklineview) {
        view = afwstockdetailklineview;
    }

    @Override
    public void run() {
        view.loadingView.showState(3);
    }
}
