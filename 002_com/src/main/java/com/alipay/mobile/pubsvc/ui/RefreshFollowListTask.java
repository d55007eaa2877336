/*
 * Refreshes the activity's empty view controller and then reloads the follow list with
 * loadData(false).
 */
package com.alipay.mobile.pubsvc.ui;

final class RefreshFollowListTask implements Runnable {
    final FollowListActivity activity;

    RefreshFollowListTask(FollowListActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.emptyViewController.refresh();
        this.activity.loadData(false);
    }
}
