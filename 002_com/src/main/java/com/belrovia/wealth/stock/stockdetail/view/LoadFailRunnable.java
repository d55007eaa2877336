/*
 * Puts the K-line view's loading view into state 1; KLineLoadCallback.onFail posts it, and it
 * differs from LoadErrorRunnable only in its log text.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class LoadFailRunnable implements Runnable {
    final KLineLoadCallback subscriber;

    LoadFailRunnable(KLineLoadCallback subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.subscriber.view.klineLogTag, "runOnUiThread 5");
        this.subscriber.view.loadingView.showState(1);
    }
}
