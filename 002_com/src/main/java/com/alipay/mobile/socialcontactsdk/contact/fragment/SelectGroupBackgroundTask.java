/*
 * Runs SelectGroupFragment_.callSuperLoadData for one fragment as a BackgroundExecutor task. The
 * caller supplies the id and serial strings, and the delay is 0. Any Throwable is handed to the
 * thread's default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SelectGroupBackgroundTask extends BackgroundExecutor.Task {
    final SelectGroupFragment_ fragment;

    SelectGroupBackgroundTask(SelectGroupFragment_ selectGroupFragment_, String str, String str2) {
        super(str, 0, str2);
        this.fragment = selectGroupFragment_;
    }

    @Override
    public final void execute() {
        try {
            SelectGroupFragment_.callSuperLoadData(this.fragment);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
