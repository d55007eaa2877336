/*
 * Deferred call to the activity's refreshFollow, dropped if the activity is finishing by the time
 * it runs.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class FollowRefreshRunnable implements Runnable {
    final LifeHomeActivity_ activity;

    FollowRefreshRunnable(LifeHomeActivity_ lifeHomeActivity_) {
        this.activity = lifeHomeActivity_;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.refreshFollow();
        }
    }
}
