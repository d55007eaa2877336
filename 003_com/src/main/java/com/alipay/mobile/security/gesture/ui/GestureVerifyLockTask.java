/*
 * A background job that passes the drawn string to verifyLock through the generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureVerifyLockTask extends Task {
    final GestureVerifyActivity_ activity;
    final String selectedString;

    GestureVerifyLockTask(GestureVerifyActivity_ gestureVerifyActivity_, String str, String str2, String str3) {
        super(str, 0, str2);
        this.activity = gestureVerifyActivity_;
        this.selectedString = str3;
    }

    @Override
    public final void execute() {
        // A throwable is routed to the default uncaught exception handler so it surfaces like any
        // other crash.
        try {
            GestureVerifyActivity_.access$verifyLock(this.activity, this.selectedString);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
