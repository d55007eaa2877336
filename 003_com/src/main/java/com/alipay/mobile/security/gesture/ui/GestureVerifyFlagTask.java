/*
 * A background job that hands the drawn string and the showstate flag to verifyFlag through the
 * generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureVerifyFlagTask extends Task {
    final GestureVerifyActivity_ activity;
    final String selectedString;
    final boolean showstate;

    GestureVerifyFlagTask(GestureVerifyActivity_ gestureVerifyActivity_, String str, String str2, String str3, boolean z) {
        super(str, 0, str2);
        this.activity = gestureVerifyActivity_;
        this.selectedString = str3;
        this.showstate = z;
    }

    @Override
    public final void execute() {
        // Failures go to the default uncaught exception handler instead of ending silently inside
        // execute.
        try {
            GestureVerifyActivity_.access$verifyFlag(this.activity, this.selectedString, this.showstate);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
