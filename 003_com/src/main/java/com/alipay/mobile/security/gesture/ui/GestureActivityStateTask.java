/*
 * A background job that hands the drawn string and the showstate flag to the activity's
 * resetGesture step through the generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureActivityStateTask extends Task {
    final GestureActivity_ activity;
    final String selectedString;
    final boolean showstate;

    GestureActivityStateTask(GestureActivity_ gestureActivity_, String str, String str2, String str3, boolean z) {
        super(str, 0, str2);
        this.activity = gestureActivity_;
        this.selectedString = str3;
        this.showstate = z;
    }

    @Override
    public final void execute() {
        // Errors from resetGesture are not swallowed; they go to the default uncaught exception
        // handler.
        try {
            GestureActivity_.access$resetGesture(this.activity, this.selectedString, this.showstate);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
