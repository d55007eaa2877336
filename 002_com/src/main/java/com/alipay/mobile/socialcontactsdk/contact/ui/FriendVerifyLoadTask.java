/*
 * Background executor task with no start delay that calls
 * FriendVerifyActivity_.callSuperInitVerifyMessage for the stored activity. Throwables from that
 * call go to the running thread's default uncaught-exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class FriendVerifyLoadTask
extends Task {
    final FriendVerifyActivity_ activity;

    FriendVerifyLoadTask(FriendVerifyActivity_ activity, String id, String serial) {
        super(id, 0, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            FriendVerifyActivity_.callSuperInitVerifyMessage(this.activity);
            return;
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }
    }
}
