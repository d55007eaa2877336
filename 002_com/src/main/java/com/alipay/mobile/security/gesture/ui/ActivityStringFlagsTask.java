/*
 * Background task that calls the set activity's login-app display on the executor thread with one
 * string and two booleans, all fixed at construction.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class ActivityStringFlagsTask extends Task {
    final String setGestureHintPre;
    final boolean moreAuth;
    final boolean useNewGesture;
    final GesturePasswordSetActivity_ activity;

    ActivityStringFlagsTask(GesturePasswordSetActivity_ gesturePasswordSetActivity_, String id, String serial, String setGestureHintPre, boolean moreAuth, boolean useNewGesture) {
        // The delay is zero, so the task is scheduled as soon as its serial queue allows.
        super(id, 0, serial);
        this.activity = gesturePasswordSetActivity_;
        this.setGestureHintPre = setGestureHintPre;
        this.moreAuth = moreAuth;
        this.useNewGesture = useNewGesture;
    }

    @Override
    public final void execute() {
        try {
            GesturePasswordSetActivity_.callSuperShowLoginApp(this.activity, this.setGestureHintPre, this.moreAuth, this.useNewGesture);
            return;
        }
        catch (Throwable throwable) {
            // Any throwable, errors included, goes to the default uncaught exception handler, and
            // execute then returns normally.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
    }
}
