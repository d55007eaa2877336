/*
 * Runnable that hands a validation success to the activity, passing both flags through unchanged.
 */
package com.alipay.mobile.security.gesture.ui;

final class BooleanPairRunnable implements Runnable {
    final GestureVerifyActivity_ activity;
    final boolean first;
    final boolean second;

    BooleanPairRunnable(GestureVerifyActivity_ activity, boolean first, boolean second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    public final void run() {
        // Skipped once the activity is finishing, so no result reaches a closing screen.
        if (!this.activity.isFinishing()) {
            GestureVerifyActivity_.callSuperOnValidateSuccess(this.activity, this.first, this.second);
        }
    }
}
