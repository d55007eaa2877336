/*
 * Runs one tick of the AUNetErrorView retry countdown. While the shared static times is above 1 it
 * posts message 1; otherwise it calls callTimeFinish and posts message 2. Every tick decrements
 * times.
 */
package com.alipay.mobile.antui.basic;

import java.util.TimerTask;

final class RetryCountdownTask extends TimerTask {
    final AUNetErrorView view;

    RetryCountdownTask(AUNetErrorView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (AUNetErrorView.times > 1) {
            this.view.mHandler.sendEmptyMessage(1);
        } else {
            this.view.callTimeFinish();
            this.view.mHandler.sendEmptyMessage(2);
        }
        AUNetErrorView.times--;
    }
}
