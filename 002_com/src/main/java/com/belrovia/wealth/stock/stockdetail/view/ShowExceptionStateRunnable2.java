/*
 * Posted by IndicatorRequestSubscriber.onException to the UI thread to set the K-line's loading
 * view to state 1.
 */
package com.belrovia.wealth.stock.stockdetail.view;

final class ShowExceptionStateRunnable2 implements Runnable {
    final IndicatorRequestSubscriber subscriber;

    ShowExceptionStateRunnable2(IndicatorRequestSubscriber indicatorRequestSubscriber) {
        this.subscriber = indicatorRequestSubscriber;
    }

    public final void run() {
        this.subscriber.kLine.loadingView.showState(1);
    }
}
