/*
 * Background task with no payload that runs callSuperLogoutSso on the set activity, and sends any
 * failure to the default uncaught exception handler instead of out of execute.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class ActivityTask extends Task {
    final GesturePasswordSetActivity_ activity;

    ActivityTask(GesturePasswordSetActivity_ gesturePasswordSetActivity_, String id, String serial) {
        super(id, 0, serial);
        this.activity = gesturePasswordSetActivity_;
    }

    @Override
    public final void execute() {
        try {
            GesturePasswordSetActivity_.callSuperLogoutSso(this.activity);
            return;
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
    }
}
