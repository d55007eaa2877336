/*
 * Passes two flags to updateState through the generated accessor, in constructor order. It does
 * nothing when the activity is already finishing.
 */
package com.alipay.mobile.security.gesture.ui;

final class GestureVerifyStateRunnable implements Runnable {
    final boolean firstFlag;
    final GestureVerifyActivity_ activity;
    final boolean secondFlag;

    GestureVerifyStateRunnable(GestureVerifyActivity_ gestureVerifyActivity_, boolean z, boolean z2) {
        this.activity = gestureVerifyActivity_;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            GestureVerifyActivity_.access$updateState(this.activity, this.firstFlag, this.secondFlag);
        }
    }
}
