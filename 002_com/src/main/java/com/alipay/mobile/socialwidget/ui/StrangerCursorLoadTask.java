/*
 * BackgroundExecutor task whose execute passes the captured cursor to callSuperCloseCursor on the
 * page. Any Throwable from that call goes to the default uncaught exception handler, together with
 * the current thread, instead of leaving execute.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class StrangerCursorLoadTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final StrangerSessionPage_ page;

    StrangerCursorLoadTask(StrangerSessionPage_ strangerSessionPage_, String str, String str2, Cursor cursor) {
        super(str, 0, str2);
        this.page = strangerSessionPage_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            StrangerSessionPage_.callSuperCloseCursor(this.page, this.cursor);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
