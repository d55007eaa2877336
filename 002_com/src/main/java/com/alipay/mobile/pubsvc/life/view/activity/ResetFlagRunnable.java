package com.alipay.mobile.pubsvc.life.view.activity;

final class ResetFlagRunnable implements Runnable {
    final LifeHomeActivity activity;

    ResetFlagRunnable(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    /**
     * Clears the activity's isProcessing flag so processing can start again.
     */
    public final void run() {
        this.activity.isProcessing = false;
    }
}
