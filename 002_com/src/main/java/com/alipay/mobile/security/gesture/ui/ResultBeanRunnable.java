/*
 * Runnable that passes a failed login-password result and its retry flag to the activity's failure
 * handler.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;

final class ResultBeanRunnable implements Runnable {
    final GestureVerifyActivity_ activity;
    final ResultBean result;
    final boolean showRetry;

    ResultBeanRunnable(GestureVerifyActivity_ activity, ResultBean result, boolean showRetry) {
        this.activity = activity;
        this.result = result;
        this.showRetry = showRetry;
    }

    public final void run() {
        // Dropped when the activity is finishing, so a late callback does not touch a closing
        // screen.
        if (!this.activity.isFinishing()) {
            GestureVerifyActivity_.callSuperOnValidateLoginPwdFail(this.activity, this.result, this.showRetry);
        }
    }
}
