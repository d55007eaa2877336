/*
 * Runnable that shows a captured cursor through showSearchResult at position 0 with the last flag
 * false, unlike RecentCursorRefreshTask, which passes true.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;

final class RecentCursorDisplayTask implements Runnable {
	
	private final RecentSelectActivity activity;
	private final Cursor cursor;

	RecentCursorDisplayTask(RecentSelectActivity activity, Cursor cursor) {
		this.activity = activity;
		this.cursor = cursor;
	}
	
	@Override
	public void run() {
		RecentSelectActivity.showSearchResult(this.activity, this.cursor, 0, false);
	}

}
