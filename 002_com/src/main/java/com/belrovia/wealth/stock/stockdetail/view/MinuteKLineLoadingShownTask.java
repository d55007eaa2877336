/*
 * Runnable that logs a debug marker and sets the view's loading view to state 2; with no null
 * check, loadingView must be set before it runs.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

/**
 * Switches the loading view to state 2.
 */
final class MinuteKLineLoadingShownTask implements Runnable {
    final AFWSDMinuteTypeKLineHorizontalView view;

    MinuteKLineLoadingShownTask(AFWSDMinuteTypeKLineHorizontalView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", view.klineLogTag, "runOnUiThread 2");
        view.loadingView.showState(2);
    }
}
