/*
 * Runnable that passes a gesture verification outcome to the set activity's result handler, and
 * does nothing if the activity is finishing when it runs.
 */
package com.alipay.mobile.security.gesture.ui;

final class ActivityFlagUpdateRunnable implements Runnable {
    final boolean flags;
    final GesturePasswordSetActivity_ activity;

    ActivityFlagUpdateRunnable(GesturePasswordSetActivity_ gesturePasswordSetActivity_, boolean flags) {
        this.activity = gesturePasswordSetActivity_;
        this.flags = flags;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            GesturePasswordSetActivity_.callSuperOnVerifyGestureResult(this.activity, this.flags);
        }
    }
}
