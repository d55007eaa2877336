/*
 * Sets the K-line view's loading view to state 2; KLineLoadCallback.onSuccess posts it after
 * updateData once cached unadjusted data exists.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowStateRunnable implements Runnable {
    final KLineLoadCallback subscriber;

    ShowStateRunnable(KLineLoadCallback subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.subscriber.view.klineLogTag, "onSuccess_show");
        this.subscriber.view.loadingView.showState(2);
    }
}
