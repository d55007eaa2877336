/*
 * A background job that hands the drawn string and the loading flag to verifyAttempt through the
 * generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureVerifyAttemptTask extends Task {
    final GestureVerifyActivity_ activity;
    final String selectedString;
    final boolean showloading;

    GestureVerifyAttemptTask(GestureVerifyActivity_ gestureVerifyActivity_, String str, String str2, String str3, boolean z) {
        super(str, 0, str2);
        this.activity = gestureVerifyActivity_;
        this.selectedString = str3;
        this.showloading = z;
    }

    @Override
    public final void execute() {
        // A throwable from verifyAttempt is passed to the default uncaught exception handler, the
        // same handler used for crashes on other threads.
        try {
            GestureVerifyActivity_.access$verifyAttempt(this.activity, this.selectedString, this.showloading);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
