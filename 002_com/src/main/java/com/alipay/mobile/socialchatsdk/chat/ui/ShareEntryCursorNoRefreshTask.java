/*
 * Delivers a finished search cursor to the activity, using false as the last update flag, but only
 * while the search box still holds the query that produced it.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.database.Cursor;
import android.text.TextUtils;

final class ShareEntryCursorNoRefreshTask implements Runnable {
	    final ShareEntryActivity activity;
    final String query;
    final Cursor cursor;
    final int position;

		ShareEntryCursorNoRefreshTask(ShareEntryActivity shareEntryActivity, String str, Cursor cursor, int position) {
		    this.activity = shareEntryActivity;
		    this.query = str;
		    this.cursor = cursor;
		    this.position = position;
		}

		@Override
		public final void run() {
		    String str2 = this.activity.searchEditView.getEditableText().toString();
		    // An empty or changed search text means the results are stale. The cursor is then
		    // closed instead of shown, so it is not left open.
		    if ((!TextUtils.isEmpty(str2)) && (str2.equals(this.query))) {
		        this.activity.updateCursor(this.cursor, true, this.position, false);
		    } else if (this.cursor != null) {
		        this.cursor.close();
		    }
		}
	}
