/*
 * Calls applyState on the toggle with its checked field as read when this runs, not as it was when
 * the task was queued.
 */
package com.alipay.mobile.pubsvc.ui;

final class DelayedToggleRunnable implements Runnable {
    final DelayedToggle toggle;

    DelayedToggleRunnable(DelayedToggle delayedToggle) {
        this.toggle = delayedToggle;
    }

    public final void run() {
        this.toggle.applyState(this.toggle.checked);
    }
}
