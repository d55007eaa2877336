/*
 * Runnable that FollowListReceiver posts with a delay after a follow is added; it reloads the
 * activity's data through the receiver's activity.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class DelayedFollowRefresher implements Runnable {
    final FollowListReceiver receiver;

    DelayedFollowRefresher(FollowListReceiver receiver) {
        this.receiver = receiver;
    }

    public final void run() {
        this.receiver.activity.reloadData();
    }
}
