package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class DiscussionCursorTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final DiscussionSessionPage_ page;

    DiscussionCursorTask(DiscussionSessionPage_ discussionSessionPage_, String str, String str2, Cursor cursor) {
        // The delay is 0, and str and str2 are passed as the task id and serial.
        super(str, 0, str2);
        this.page = discussionSessionPage_;
        this.cursor = cursor;
    }

    /**
     * Any Throwable from closing the cursors is handed to the default uncaught handler of the
     * current thread, as an uncaught failure would be.
     */
    @Override
    public final void execute() {
        try {
            this.page.superCloseCursors(this.cursor);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
