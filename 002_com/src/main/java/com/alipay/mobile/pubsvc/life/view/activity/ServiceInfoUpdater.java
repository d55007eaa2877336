/*
 * Runnable that forwards one list item's view holder to the feeds view as an event;
 * FollowListReceiver makes the same call with null.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;

final class ServiceInfoUpdater implements Runnable {
    final ViewHolder item;
    final LifeFollowFeedsActivity activity;

    ServiceInfoUpdater(LifeFollowFeedsActivity activity, ViewHolder item) {
        this.activity = activity;
        this.item = item;
    }

    public final void run() {
        this.activity.feedsView.forwardEvent(this.item);
    }
}
