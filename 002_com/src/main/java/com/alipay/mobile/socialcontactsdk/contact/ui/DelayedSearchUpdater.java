/*
 * Runnable that shows a search cursor on the recent-select page, but only if the search box still
 * holds the text the search was run for.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.database.Cursor;
import android.text.TextUtils;

/**
 * 搜索请求更新数据专用
 * 
 * @Package: com.alipay.mobile.socialcontactsdk.contact.ui
 */
final class DelayedSearchUpdater implements Runnable {
	final RecentSelectPageActivity activity;
	final String searchText;
	final Cursor cursor;
	final int position;
	
	DelayedSearchUpdater(RecentSelectPageActivity recentSelectPageActivity, String str,
			Cursor cursor, int _position) {
	    this.activity = recentSelectPageActivity;
	    this.searchText = str;
	    this.cursor = cursor;
	    this.position = _position;
    }

	public final void run() {
        String val = activity.searchEditView.getEditableText().toString();
        // A stale run is dropped. For example, after typing "ab" then "abc", the run for "ab" no
        // longer matches and shows nothing. An empty box also shows nothing.
        if (!TextUtils.isEmpty(val) && val.equals(searchText)) {
        	activity.showCursorResult(cursor, true, position, false);
        }
    }
}
