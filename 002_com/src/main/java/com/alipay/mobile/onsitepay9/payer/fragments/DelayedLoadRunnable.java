/*
 * Posted by BackgroundReceiver with a 500 ms delay. When it runs, it calls showRiskTips on the
 * receiver's fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class DelayedLoadRunnable implements Runnable {
    final BackgroundReceiver receiver;

    DelayedLoadRunnable(BackgroundReceiver backgroundReceiver) {
        this.receiver = backgroundReceiver;
    }

    public final void run() {
        this.receiver.fragment.showRiskTips();
    }
}
