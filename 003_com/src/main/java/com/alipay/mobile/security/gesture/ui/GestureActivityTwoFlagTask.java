/*
 * A background job that hands the drawn string and both flags to updateGestureWithFlags. The flags
 * are passed as showstate first and showloading second, the same order as the constructor's z and
 * z2.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureActivityTwoFlagTask extends Task {
    final GestureActivity_ activity;
    final String selectedString;
    final boolean showstate;
    final boolean showloading;

    GestureActivityTwoFlagTask(GestureActivity_ gestureActivity_, String str, String str2, String str3, boolean z, boolean z2) {
        super(str, 0, str2);
        this.activity = gestureActivity_;
        this.selectedString = str3;
        this.showstate = z;
        this.showloading = z2;
    }

    @Override
    public final void execute() {
        // Throwables reach the default uncaught exception handler rather than stopping inside this
        // job.
        try {
            GestureActivity_.access$updateGestureWithFlags(this.activity, this.selectedString, this.showstate, this.showloading);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
