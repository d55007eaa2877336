/*
 * Runnable that forwards a failed MobileSecurityResult and its retry flag to
 * callSuperOnValidateSixPwdFail on the activity.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

final class SecurityResultRunnable implements Runnable {
    final GestureVerifyActivity_ activity;
    final MobileSecurityResult result;
    final boolean showRetry;

    SecurityResultRunnable(GestureVerifyActivity_ activity, MobileSecurityResult result, boolean showRetry) {
        this.activity = activity;
        this.result = result;
        this.showRetry = showRetry;
    }

    public final void run() {
        // Skipped once the activity is finishing, so a late result never reaches a closing screen.
        if (!this.activity.isFinishing()) {
            GestureVerifyActivity_.callSuperOnValidateSixPwdFail(this.activity, this.result, this.showRetry);
        }
    }
}
