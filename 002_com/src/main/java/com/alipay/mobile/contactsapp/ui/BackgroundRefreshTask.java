/*
 * Refreshes the group stage of ChatRoomTypeActivity_ as a BackgroundExecutor task, reaching the
 * super implementation through a static accessor.
 */
package com.alipay.mobile.contactsapp.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class BackgroundRefreshTask extends Task {
    final ChatRoomTypeActivity_ activity;

    BackgroundRefreshTask(ChatRoomTypeActivity_ chatRoomTypeActivity_, String str, String str2) {
        // The id and serial come from the caller, and the zero argument is the task's delay.
        super(str, 0, str2);
        this.activity = chatRoomTypeActivity_;
    }

    @Override
    public final void execute() {
        try {
            ChatRoomTypeActivity_.callSuperRefreshGroupStage(this.activity);
        } catch (Throwable th) {
            // Any Throwable from the refresh goes to the default uncaught handler, as in
            // AppExtraBackgroundTask.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
