/*
 * Background executor task that releases the given cursor through the recent-select page's cursor
 * release method, off the calling thread and with zero delay. Any throwable is handed to the
 * default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class RecentSelectCursorTask extends BackgroundExecutor.Task {
	final RecentSelectPageActivity_ activity;
    final Cursor cursor;

    RecentSelectCursorTask(RecentSelectPageActivity_ ctx, String id, String tag, Cursor cursors) {
        super(id, 0, tag);
        this.activity = ctx;
        this.cursor = cursors;
    }

    @Override
    public void execute() {
        try {
            RecentSelectPageActivity_.callSuperReleaseCursors(activity, this.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    e);
        }
    }
}
