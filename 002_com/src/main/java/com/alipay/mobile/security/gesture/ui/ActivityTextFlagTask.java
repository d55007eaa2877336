/*
 * Background task that runs the set activity's validateLoginPwdRpc step with a captured string and
 * boolean; it mirrors ActivityStringBooleanTask but calls the Rpc variant.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class ActivityTextFlagTask extends Task {
    final String setGestureHintPre;
    final boolean useNewGesture;
    final GesturePasswordSetActivity_ activity;

    ActivityTextFlagTask(GesturePasswordSetActivity_ gesturePasswordSetActivity_, String id, String serial, String setGestureHintPre, boolean useNewGesture) {
        // The delay is zero, and a shared serial makes this task wait behind earlier tasks that
        // use the same serial.
        super(id, 0, serial);
        this.activity = gesturePasswordSetActivity_;
        this.setGestureHintPre = setGestureHintPre;
        this.useNewGesture = useNewGesture;
    }

    @Override
    public final void execute() {
        try {
            GesturePasswordSetActivity_.callSuperValidateLoginPwdRpc(this.activity, this.setGestureHintPre, this.useNewGesture);
            return;
        }
        catch (Throwable throwable) {
            // Exceptions go to the default handler, so the executor thread sees a normal return.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            return;
        }
    }
}
