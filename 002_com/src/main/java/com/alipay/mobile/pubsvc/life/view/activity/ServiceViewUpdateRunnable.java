/*
 * Passes a list of real-time info entries to the service view's adapter through
 * updateRealTimeInfo, logging each update; unlike the life home runnables it has no isFinishing
 * check.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.List;

final class ServiceViewUpdateRunnable implements Runnable {
    final LifeServiceActivity activity;
    final List infoList;

    ServiceViewUpdateRunnable(LifeServiceActivity lifeServiceActivity, List list) {
        this.activity = lifeServiceActivity;
        this.infoList = list;
    }

    public final void run() {
        LogCatUtil.debug("PP_LifeServiceActivity", "updateRealTimeInfo ");
        this.activity.serviceView.adapter.updateRealTimeInfo(this.infoList);
    }
}
