/*
 * Background task for the AndroidAnnotations executor that starts the set activity's login with a
 * captured boolean, and hands any throwable to the default uncaught exception handler so execute
 * itself does not throw.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class ActivityFlagTask extends Task {
    final boolean flags;
    final GesturePasswordSetActivity_ activity;

    ActivityFlagTask(GesturePasswordSetActivity_ gesturePasswordSetActivity_, String id, String serial, boolean flags) {
        // The zero is the task delay; the id and serial come straight from the caller.
        super(id, 0, serial);
        this.activity = gesturePasswordSetActivity_;
        this.flags = flags;
    }

    @Override
    public final void execute() {
        try {
            GesturePasswordSetActivity_.callSuperStartLogin(this.activity, this.flags);
            return;
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
    }
}
