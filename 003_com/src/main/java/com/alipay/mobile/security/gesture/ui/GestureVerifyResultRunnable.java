/*
 * Hands a ResultBean and flag to showResult through the generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.alipay.mobile.framework.service.ext.security.bean.ResultBean;

final class GestureVerifyResultRunnable implements Runnable {
    final boolean flag;
    final GestureVerifyActivity_ activity;
    final ResultBean result;

    GestureVerifyResultRunnable(GestureVerifyActivity_ gestureVerifyActivity_, ResultBean result2, boolean z) {
        this.activity = gestureVerifyActivity_;
        this.result = result2;
        this.flag = z;
    }

    @Override
    public final void run() {
        // Skipped when the activity is finishing, so no result dialog is raised on a closing
        // screen.
        if (!this.activity.isFinishing()) {
            GestureVerifyActivity_.access$showResult(this.activity, this.result, this.flag);
        }
    }
}
