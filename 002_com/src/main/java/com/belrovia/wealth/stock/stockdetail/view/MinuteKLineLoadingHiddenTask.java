/*
 * Runnable that, when run, logs a debug marker under the view's kline log tag and sets the view's
 * loading view to state 0, doing nothing when that loading view is null.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

/**
 * Switches the loading view, if present, to state 0.
 */
final class MinuteKLineLoadingHiddenTask implements Runnable {
    final AFWSDMinuteTypeKLineHorizontalView view;

    MinuteKLineLoadingHiddenTask(AFWSDMinuteTypeKLineHorizontalView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.loadingView != null) {
            Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", view.klineLogTag, "runOnUiThread 3");
            view.loadingView.showState(0);
        }
    }
}
