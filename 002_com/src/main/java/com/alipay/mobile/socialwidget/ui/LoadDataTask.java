/*
 * Background task that calls PrivateMsgSessionPage_.callSuperMarkAllRead on the stored page; the
 * constructor hands both strings and a delay of 0 to the BackgroundExecutor.Task base.
 */
package com.alipay.mobile.socialwidget.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class LoadDataTask extends Task {
    final PrivateMsgSessionPage_ page;

    LoadDataTask(PrivateMsgSessionPage_ activity, String string0, String string1) {
        super(string0, 0, string1);
        this.page = activity;
    }

    public final void execute() {
        try {
            PrivateMsgSessionPage_.callSuperMarkAllRead(this.page);
        } catch (Throwable e) {
            // Any throwable is passed to the default uncaught-exception handler instead of
            // escaping execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
