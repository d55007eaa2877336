package com.alipay.mobile.pubsvc.life.view.activity;

final class ResetFlagRunnable implements Runnable {
    final LifeHomeActivity activity;

    ResetFlagRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    /**
     * Clears the activity's scrollPending flag once the pending scroll has run.
     */
    public final void run() {
        this.activity.scrollPending = false;
    }
}
