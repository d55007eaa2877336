/*
 * Pushes a prepared row list into the follow list adapter together with the activity's
 * firstLoadDone flag, which is read when the task runs, not when it is built.
 */
package com.alipay.mobile.pubsvc.ui;

import java.util.List;

final class UpdateAdapterTask implements Runnable {
    final List list;
    final FollowListActivity activity;

    UpdateAdapterTask(FollowListActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public final void run() {
        this.activity.adapter.updateItems(this.list, this.activity.firstLoadDone);
    }
}
