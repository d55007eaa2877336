/*
 * Runnable that replays a cursor update with its two flags and index on the activity's static
 * updateCursor, unless the activity is finishing by then.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.database.Cursor;

final class ShareEntryDeferredCursorTask implements Runnable {
    final Cursor cursor;

    final boolean firstFlag;

    final int index;

    final boolean secondFlag;

    final ShareEntryActivity_ activity;

    ShareEntryDeferredCursorTask(ShareEntryActivity_ shareEntryActivity_,
                                 Cursor cursor, boolean firstFlag, int index, boolean secondFlag) {
        this.activity = shareEntryActivity_;
        this.cursor = cursor;
        this.firstFlag = firstFlag;
        this.index = index;
        this.secondFlag = secondFlag;
    }

    public final void run() {
        // A finishing activity will never show the data. The cursor is closed here instead, and
        // only if it is still open, so nothing calls close on an already closed cursor.
        if (!this.activity.isFinishing()) {
            ShareEntryActivity_.updateCursor(this.activity, this.cursor, this.firstFlag, this.index, this.secondFlag);
        } else if (this.cursor != null && !this.cursor.isClosed()) {
            this.cursor.close();
        }
    }
}
