/*
 * Background task that calls the set activity's user logout with the one string it captured, and
 * sends any throwable to the default uncaught exception handler.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class ActivityStringTask extends Task {
    final String setGestureHintPre;
    final GesturePasswordSetActivity_ activity;

    ActivityStringTask(GesturePasswordSetActivity_ gesturePasswordSetActivity_, String id, String serial, String setGestureHintPre) {
        // The delay is zero, and the id and serial given here decide how the executor tracks and
        // orders this task.
        super(id, 0, serial);
        this.activity = gesturePasswordSetActivity_;
        this.setGestureHintPre = setGestureHintPre;
    }

    @Override
    public final void execute() {
        try {
            GesturePasswordSetActivity_.callSuperLogoutUser(this.activity, this.setGestureHintPre);
            return;
        }
        catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
    }
}
