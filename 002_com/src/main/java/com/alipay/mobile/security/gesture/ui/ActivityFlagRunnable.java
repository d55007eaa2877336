/*
 * Runnable that carries one boolean to the set activity's toggle-button status setter, and does
 * nothing if the activity is finishing when it runs.
 */
package com.alipay.mobile.security.gesture.ui;

final class ActivityFlagRunnable implements Runnable {
    /**
     * Fixed at construction, so run applies the value that was captured when the runnable was
     * created.
     */
    final boolean flags;
    final GesturePasswordSetActivity_ activity;

    ActivityFlagRunnable(GesturePasswordSetActivity_ gesturePasswordSetActivity_, boolean flags) {
        this.activity = gesturePasswordSetActivity_;
        this.flags = flags;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            GesturePasswordSetActivity_.callSuperSetToggleButtonStatus(this.activity, this.flags);
        }
    }
}
