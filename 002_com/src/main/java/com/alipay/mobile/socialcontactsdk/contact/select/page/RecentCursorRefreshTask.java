/*
 * Runnable that calls showSearchResult with the captured cursor, position 0 and true, the only
 * recent cursor task here that passes true.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;

final class RecentCursorRefreshTask implements Runnable {
	
	private final RecentSelectActivity activity;
	private final Cursor cursor;

	RecentCursorRefreshTask(RecentSelectActivity activity, Cursor cursor) {
		this.activity = activity;
		this.cursor = cursor;
	}
	
	@Override
	public void run() {
		RecentSelectActivity.showSearchResult(this.activity, this.cursor, 0, true);
	}

}
