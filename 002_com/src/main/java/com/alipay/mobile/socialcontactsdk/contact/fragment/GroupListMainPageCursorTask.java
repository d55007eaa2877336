/*
 * Background task that hands its cursor to GroupListMainPage_.callSuperCloseCursor when executed.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupListMainPageCursorTask extends Task {
    final Cursor cursor;
    final GroupListMainPage_ page;

    GroupListMainPageCursorTask(GroupListMainPage_ groupListMainPage_, String str, String str2, Cursor cursor) {
        super(str, 0, str2);
        this.page = groupListMainPage_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        // Any Throwable goes to the current thread's default uncaught exception handler, so a
        // failure reaches the same process-wide handler as an uncaught crash instead of being lost
        // in the executor.
        try {
            GroupListMainPage_.callSuperCloseCursor(this.page, this.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
