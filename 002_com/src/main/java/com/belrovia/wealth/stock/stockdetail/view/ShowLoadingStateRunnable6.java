/*
 * Logs, then sets the horizontal minute K-line view's loading view to state 0; the caller chooses
 * the thread, and Android view changes need the UI thread.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowLoadingStateRunnable6 implements Runnable {
    final AFWSDMinuteTypeKLineHorizontalView horizontalView;

    ShowLoadingStateRunnable6(AFWSDMinuteTypeKLineHorizontalView aFWSDMinuteTypeKLineHorizontalView) {
        this.horizontalView = aFWSDMinuteTypeKLineHorizontalView;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.horizontalView.klineLogTag, "runOnUiThread 1");
        this.horizontalView.loadingView.showState(0);
    }
}
