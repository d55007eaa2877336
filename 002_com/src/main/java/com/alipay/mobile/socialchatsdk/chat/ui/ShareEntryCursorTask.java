package com.alipay.mobile.socialchatsdk.chat.ui;

import android.database.Cursor;
import android.text.TextUtils;

/**
 * Delivers a finished search cursor to the activity, using true as the last update flag, but only
 * while the search box still holds the query that produced it.
 */
final class ShareEntryCursorTask implements Runnable {
    final ShareEntryActivity activity;
    final String query;
    final Cursor cursor;
    final int position;
    ShareEntryCursorTask(ShareEntryActivity shareEntryActivity, String str, Cursor cursor, int position) {
        this.activity = shareEntryActivity;
        this.query = str;
        this.cursor = cursor;
        this.position = position;
    }
    @Override
    public final void run() {
        String str2 = this.activity.searchEditView.getEditableText().toString();
        // If the box is empty or now holds different text, these results no longer match. The
        // cursor is closed rather than displayed.
        if ((!TextUtils.isEmpty(str2)) && (str2.equals(this.query))) {
            this.activity.updateCursor(this.cursor, true, this.position, true);
        } else if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
