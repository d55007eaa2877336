/*
 * Puts the K-line view's loading view into state 1 through the callback that made it;
 * KLineLoadCallback.onException posts it when no unadjusted data is cached.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class LoadErrorRunnable implements Runnable {
    final KLineLoadCallback subscriber;

    LoadErrorRunnable(KLineLoadCallback subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.subscriber.view.klineLogTag, "runOnUiThread 6");
        this.subscriber.view.loadingView.showState(1);
    }
}
