/*
 * Background task that runs the activity's switch-loading step once. Any Throwable goes to the
 * default uncaught exception handler.
 */
package com.alipay.android.phone.businesscommon.settings;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SyncSettingsTask extends BackgroundExecutor.Task {
    final NewMsgNofifyActivity_ activity;

    SyncSettingsTask(NewMsgNofifyActivity_ newMsgNofifyActivity_, String str, String str2) {
        // Only the two strings reach the base task, with 0 between them; no key or value is
        // carried.
        super(str, 0, str2);
        this.activity = newMsgNofifyActivity_;
    }

    @Override
    public final void execute() {
        try {
            NewMsgNofifyActivity_.callLoadSwitches(this.activity);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
