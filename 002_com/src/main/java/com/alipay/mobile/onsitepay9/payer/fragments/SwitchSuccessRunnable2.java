/*
 * Runs on the UI thread after a successful switch. It hides the alert info, then refreshes the
 * fragment content.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class SwitchSuccessRunnable2 implements Runnable {
    final LeftButtonListener listener;

    SwitchSuccessRunnable2(LeftButtonListener leftButtonListener) {
        this.listener = leftButtonListener;
    }

    public final void run() {
        this.listener.fragment.hideAlertInfo();
        this.listener.fragment.refreshContent();
    }
}
