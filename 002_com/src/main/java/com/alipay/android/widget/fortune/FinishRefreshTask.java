/*
 * Runnable that tells the group's current fortuneHomeView to finish its pull refresh.
 */
package com.alipay.android.widget.fortune;

class FinishRefreshTask implements Runnable {
    final FortuneWidgetGroup group;

    FinishRefreshTask(FortuneWidgetGroup group) {
        this.group = group;
    }

    public void run() {
        this.group.fortuneHomeView.finishRefresh();
    }
}
