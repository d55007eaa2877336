/*
 * A background job that hands the drawn string and both flags to verifyWithFlags. showstate is
 * passed first and showloading second, matching the constructor's z then z2.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureVerifyTwoFlagTask extends Task {
    final GestureVerifyActivity_ activity;
    final String selectedString;
    final boolean showloading;
    final boolean showstate;

    GestureVerifyTwoFlagTask(GestureVerifyActivity_ gestureVerifyActivity_, String str, String str2, String str3, boolean z, boolean z2) {
        super(str, 0, str2);
        this.activity = gestureVerifyActivity_;
        this.selectedString = str3;
        this.showstate = z;
        this.showloading = z2;
    }

    @Override
    public final void execute() {
        // Any throwable from verifyWithFlags reaches the default uncaught exception handler, the
        // same handler that sees crashes on other threads.
        try {
            GestureVerifyActivity_.access$verifyWithFlags(this.activity, this.selectedString, this.showstate, this.showloading);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
