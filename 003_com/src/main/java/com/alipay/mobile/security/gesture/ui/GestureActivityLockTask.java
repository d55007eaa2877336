/*
 * A background job that passes the drawn string to the activity's verifyGesture step through the
 * generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureActivityLockTask extends Task {
    final GestureActivity_ activity;
    final String selectedString;

    GestureActivityLockTask(GestureActivity_ gestureActivity_, String str, String str2, String str3) {
        super(str, 0, str2);
        this.activity = gestureActivity_;
        this.selectedString = str3;
    }

    @Override
    public final void execute() {
        // A failure is handed to the default uncaught exception handler instead of ending quietly
        // inside execute.
        try {
            GestureActivity_.access$verifyGesture(this.activity, this.selectedString);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
