/*
 * Background task that runs the activity's login-password validation through the annotations
 * BackgroundExecutor, off the UI thread. Any throwable is forwarded to the default
 * uncaught-exception handler.
 */
package com.alipay.mobile.security.gesture.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class BackgroundVerifyTask extends BackgroundExecutor.Task {
    final GestureVerifyActivity_ activity;
    final boolean flag;
    final String tag;

    BackgroundVerifyTask(GestureVerifyActivity_ activity, String id, String tag, String str, boolean flag) {
        super(id, 0, tag);
        this.activity = activity;
        // The field tag holds the str argument; the tag argument only goes to the executor.
        this.tag = str;
        this.flag = flag;
    }

    public final void execute() {
        try {
            GestureVerifyActivity_.callSuperValidateLoginPwd(this.activity, this.tag, this.flag);
        } catch (Throwable throwable) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
