/*
 * Posted by IndicatorRequestSubscriber.onFail to the UI thread; it logs, then sets the loading
 * view to state 1, the same state that onException uses.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowFailStateRunnable3 implements Runnable {
    final IndicatorRequestSubscriber subscriber;

    ShowFailStateRunnable3(IndicatorRequestSubscriber indicatorRequestSubscriber) {
        this.subscriber = indicatorRequestSubscriber;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLine", this.subscriber.kLine.traceTag, "onSuccess_error");
        this.subscriber.kLine.loadingView.showState(1);
    }
}
