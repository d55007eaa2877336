/*
 * Background task that passes one key and one boolean to the activity's step that pushes a switch
 * to the server. Failures go to the default uncaught exception handler.
 */
package com.alipay.android.phone.businesscommon.settings;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class PersistSettingTask extends BackgroundExecutor.Task {
    final String key;
    final Boolean value;
    final NewMsgNofifyActivity_ activity;

    PersistSettingTask(NewMsgNofifyActivity_ newMsgNofifyActivity_, String str, String str2, String str3, Boolean bool) {
        // The first and second strings go to the base task, with 0 between them. The third string
        // becomes the key.
        super(str, 0, str2);
        this.activity = newMsgNofifyActivity_;
        this.key = str3;
        this.value = bool;
    }

    @Override
    public final void execute() {
        // Any Throwable, not only exceptions, is sent to the thread's default handler instead of
        // leaving execute.
        try {
            NewMsgNofifyActivity_.callPushSwitchToServer(this.activity, this.key, this.value);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
