/*
 * Runnable that, when run, asks the set activity to send its security logout broadcast, but only
 * while that activity is not finishing.
 */
package com.alipay.mobile.security.gesture.ui;

final class ActivityFinishCheckRunnable implements Runnable {
    final GesturePasswordSetActivity_ activity;

    ActivityFinishCheckRunnable(GesturePasswordSetActivity_ gesturePasswordSetActivity_) {
        this.activity = gesturePasswordSetActivity_;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            GesturePasswordSetActivity_.callSuperSendSecurityLogoutBroadcast(this.activity);
        }
    }
}
