/*
 * A background job with only the activity as input; it runs retryVerify through the generated
 * accessor.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GestureVerifyRetryTask extends Task {
    final GestureVerifyActivity_ activity;

    GestureVerifyRetryTask(GestureVerifyActivity_ gestureVerifyActivity_, String str, String str2) {
        super(str, 0, str2);
        this.activity = gestureVerifyActivity_;
    }

    @Override
    public final void execute() {
        // Throwables go to the default uncaught exception handler rather than stopping quietly
        // inside this job.
        try {
            GestureVerifyActivity_.access$retryVerify(this.activity);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
