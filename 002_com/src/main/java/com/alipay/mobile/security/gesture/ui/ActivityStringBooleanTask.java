/*
 * Background task that runs the set activity's login-password validation with a string and a
 * boolean captured at construction.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class ActivityStringBooleanTask extends Task {
    final String setGestureHintPre;
    final boolean useNewGesture;
    final GesturePasswordSetActivity_ activity;

    ActivityStringBooleanTask(GesturePasswordSetActivity_ gesturePasswordSetActivity_, String id, String serial, String setGestureHintPre, boolean useNewGesture) {
        // The delay is zero, and tasks given the same serial are run by the executor one after
        // another rather than in parallel.
        super(id, 0, serial);
        this.activity = gesturePasswordSetActivity_;
        this.setGestureHintPre = setGestureHintPre;
        this.useNewGesture = useNewGesture;
    }

    @Override
    public final void execute() {
        try {
            GesturePasswordSetActivity_.callSuperValidateLoginPwd(this.activity, this.setGestureHintPre, this.useNewGesture);
            return;
        }
        catch (Throwable throwable) {
            // Catching Throwable stops execute from throwing, and the error goes to the default
            // handler as an uncaught failure on the current thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
    }
}
