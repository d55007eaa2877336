/*
 * Posted by QueryAccountsTask after accountMap entries changed. It redraws the header view from
 * the activity's feed and accountMap, and does nothing while feed is null.
 */
package com.alipay.mobile.group.view.activity;

final class RefreshAccountsTask implements Runnable {
    final QueryAccountsTask queryTask;

    RefreshAccountsTask(QueryAccountsTask queryTask) {
        this.queryTask = queryTask;
    }

    public final void run() {
        if (this.queryTask.observer.activity.feed != null) {
            this.queryTask.observer.activity.headLayout.refreshHeadView(this.queryTask.observer.activity.feed, this.queryTask.observer.activity.accountMap);
        }
    }
}
