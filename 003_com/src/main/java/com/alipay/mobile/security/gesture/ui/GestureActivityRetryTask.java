/*
 * A background job with no inputs beyond the activity; it runs refreshGesture through the
 * generated accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureActivityRetryTask extends Task {
    final GestureActivity_ activity;

    GestureActivityRetryTask(GestureActivity_ gestureActivity_, String str, String str2) {
        super(str, 0, str2);
        this.activity = gestureActivity_;
    }

    @Override
    public final void execute() {
        // Throwables are routed to the default uncaught exception handler, so they surface like
        // any other crash.
        try {
            GestureActivity_.access$refreshGesture(this.activity);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
