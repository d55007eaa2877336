/*
 * Closes two cursors: the one given at construction and the one the page holds when the task runs.
 * A null cursor is skipped.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;

final class TaCursorCloseTask implements Runnable {
    final Cursor cursor;
    final TaSessionPage page;

    TaCursorCloseTask(TaSessionPage taSessionPage, Cursor cursor) {
        this.page = taSessionPage;
        this.cursor = cursor;
    }

    public final void run() {
        if (this.cursor != null) {
            this.cursor.close();
        }
        if (this.page.cursor != null) {
            this.page.cursor.close();
        }
    }
}
