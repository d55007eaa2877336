/*
 * Runnable that carries a time captured at construction and passes it to the home view's
 * updateRefreshTime when run.
 */
package com.alipay.android.widget.fortune;

class UpdateRefreshTimeTask implements Runnable {
    final long time;
    final FortuneWidgetGroup group;

    UpdateRefreshTimeTask(FortuneWidgetGroup group, long time) {
        this.group = group;
        this.time = time;
    }

    public void run() {
        this.group.fortuneHomeView.updateRefreshTime(this.time);
    }
}
