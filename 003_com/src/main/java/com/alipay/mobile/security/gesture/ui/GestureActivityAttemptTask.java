/*
 * A background job that hands the drawn string and the loading flag to the activity's
 * updateGesture step through the generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureActivityAttemptTask extends Task {
    final GestureActivity_ activity;
    final String selectedString;
    final boolean showloading;

    GestureActivityAttemptTask(GestureActivity_ gestureActivity_, String str, String str2, String str3, boolean z) {
        super(str, 0, str2);
        this.activity = gestureActivity_;
        this.selectedString = str3;
        this.showloading = z;
    }

    @Override
    public final void execute() {
        // Any throwable goes to the default uncaught exception handler, the same handler that sees
        // crashes on other threads.
        try {
            GestureActivity_.access$updateGesture(this.activity, this.selectedString, this.showloading);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
