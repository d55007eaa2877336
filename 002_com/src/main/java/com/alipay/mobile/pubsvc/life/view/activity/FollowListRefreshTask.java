/*
 * A deferred task, posted by the receiver 500 ms after a follow broadcast, that reloads the
 * activity's follow data.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class FollowListRefreshTask implements Runnable {
    final FollowListReceiver2 receiver;

    FollowListRefreshTask(FollowListReceiver2 followListReceiver2) {
        this.receiver = followListReceiver2;
    }

    public final void run() {
        this.receiver.activity.reloadFollowData();
    }
}
