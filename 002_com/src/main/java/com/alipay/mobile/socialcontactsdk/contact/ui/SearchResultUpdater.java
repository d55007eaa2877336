/*
 * Runnable that shows a search cursor on the recent-select page only while the search box still
 * holds the text that was searched for.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.database.Cursor;
import android.text.TextUtils;

/**
 * 更新搜索页面的专属代码
 * 
 * @Package: com.alipay.mobile.socialcontactsdk.contact.ui
 */
final class SearchResultUpdater implements Runnable {
	final RecentSelectPageActivity activity;
	final String searchText;
	final Cursor cursor;
	final int position;
	
	SearchResultUpdater(RecentSelectPageActivity recentSelectPageActivity, String searchText,
			Cursor c, int _position) {
	    this.activity = recentSelectPageActivity;
	    this.searchText = searchText;
	    this.cursor = c;
	    this.position = _position;
    }

	public final void run() {
        String val = activity.searchEditView.getEditableText().toString();
        // An empty box or changed text drops the result. Unlike DelayedSearchUpdater, it passes
        // true as the last argument to showCursorResult.
        if (!TextUtils.isEmpty(val) && val.equals(searchText)) {
        	activity.showCursorResult(cursor, true, position, true);
        }
    }
}
