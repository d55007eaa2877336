/*
 * Posted at the end of IndicatorRequestSubscriber.onSuccess after the chart redraw; it logs and
 * sets the loading view to state 2, the same state UpdateDataRunnable4 sets.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.log.Logger;

final class ShowSuccessStateRunnable3 implements Runnable {
    final IndicatorRequestSubscriber subscriber;

    ShowSuccessStateRunnable3(IndicatorRequestSubscriber indicatorRequestSubscriber) {
        this.subscriber = indicatorRequestSubscriber;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLine", this.subscriber.kLine.traceTag, "onSuccess_show");
        this.subscriber.kLine.loadingView.showState(2);
    }
}
