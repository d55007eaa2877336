/*
 * Background task that calls PrivateMsgSessionPage_.callSuperCloseCursor with the stored page and
 * the cursor captured at construction, so the cursor handled is the one given then, not whatever
 * the page holds later.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class RefreshCursorTask extends Task {
    final PrivateMsgSessionPage_ page;
    final Cursor cursor;

    RefreshCursorTask(PrivateMsgSessionPage_ activity, String string0, String string1, Cursor cursor0) {
        super(string0, 0, string1);
        this.page = activity;
        this.cursor = cursor0;
    }

    public final void execute() {
        try {
            // Failures go to the default uncaught-exception handler rather than propagating out of
            // execute.
            PrivateMsgSessionPage_.callSuperCloseCursor(this.page,this.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
