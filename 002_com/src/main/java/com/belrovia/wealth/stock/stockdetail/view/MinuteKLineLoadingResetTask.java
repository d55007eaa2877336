/*
 * Runnable that logs a debug marker and sets the view's loading view to state 0; with no null
 * check, loadingView must be set before it runs.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

/**
 * Switches the loading view to state 0.
 */
final class MinuteKLineLoadingResetTask implements Runnable {
    final AFWSDMinuteTypeKLineHorizontalView view;

    MinuteKLineLoadingResetTask(AFWSDMinuteTypeKLineHorizontalView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", view.klineLogTag, "runOnUiThread 4");
        view.loadingView.showState(0);
    }
}
