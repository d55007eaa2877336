/*
 * Deferred call to refreshLifeHome, skipped once the activity is finishing so no refresh starts on
 * a closing screen.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class LifeHomeRefreshRunnable implements Runnable {
    final LifeHomeActivity_ activity;

    LifeHomeRefreshRunnable(LifeHomeActivity_ lifeHomeActivity_) {
        this.activity = lifeHomeActivity_;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.refreshLifeHome();
        }
    }
}
