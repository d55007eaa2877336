/*
 * Hands a MobileSecurityResult and flag to showSecurityResult through the generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

final class GestureVerifySecurityResultRunnable implements Runnable {
    final boolean flag;
    final GestureVerifyActivity_ activity;
    final MobileSecurityResult result;

    GestureVerifySecurityResultRunnable(GestureVerifyActivity_ gestureVerifyActivity_, MobileSecurityResult mobileSecurityResult, boolean z) {
        this.activity = gestureVerifyActivity_;
        this.result = mobileSecurityResult;
        this.flag = z;
    }

    @Override
    public final void run() {
        // Nothing is shown once the activity is finishing, which keeps the security result dialog
        // off a closing screen.
        if (!this.activity.isFinishing()) {
            GestureVerifyActivity_.access$showSecurityResult(this.activity, this.result, this.flag);
        }
    }
}
