/*
 * Like RecentCursorDisplayTask but with a caller-chosen position: showSearchResult gets the
 * captured cursor, the captured position and false for the last flag.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;

final class RecentCursorPositionTask implements Runnable {
	
	private final RecentSelectActivity activity;
	private final Cursor cursor;
	private final int position;

	RecentCursorPositionTask(RecentSelectActivity activity, Cursor cursor, int position) {
		this.activity = activity;
		this.cursor = cursor;
		this.position = position;
	}
	
	@Override
	public void run() {
		RecentSelectActivity.showSearchResult(this.activity, this.cursor, this.position, false);
	}

}
