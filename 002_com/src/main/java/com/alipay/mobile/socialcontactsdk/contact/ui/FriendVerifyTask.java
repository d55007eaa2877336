/*
 * Background executor task with no start delay that sends the message it was built with by calling
 * FriendVerifyActivity_.callSuperSendAddFriendRequest for the stored activity. Any throwable is
 * handed to the running thread's default uncaught-exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class FriendVerifyTask
extends Task {
    final String message;
    final FriendVerifyActivity_ activity;

    FriendVerifyTask(FriendVerifyActivity_ activity, String id, String serial, String message) {
        super(id, 0, serial);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void execute() {
        try {
            FriendVerifyActivity_.callSuperSendAddFriendRequest(this.activity, this.message);
            return;
        }
        catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            return;
        }
    }
}
