/*
 * Deferred toast on the activity, shown through showToast only while the activity is not
 * finishing, so late posts show nothing.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class ToastRunnable implements Runnable {
    final LifeHomeActivity_ activity;
    final String message;

    ToastRunnable(LifeHomeActivity_ lifeHomeActivity_, String str) {
        this.activity = lifeHomeActivity_;
        this.message = str;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showToast(this.message);
        }
    }
}
