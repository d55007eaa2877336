/*
 * Runnable that closes the captured cursor and then the activity's groupCursor, skipping either
 * when null; groupCursor is read when run, not at construction.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;

final class GroupMemberCloseCursorsTask implements Runnable {
	
	private final GroupMemberSelectActivity activity;
	private final Cursor cursor;

	GroupMemberCloseCursorsTask(GroupMemberSelectActivity activity, Cursor cursor) {
		this.activity = activity;
		this.cursor = cursor;
	}

	@Override
	public void run() {
		if (this.cursor != null) {
			this.cursor.close();
		}

		if (this.activity.groupCursor != null) {
			this.activity.groupCursor.close();
		}
	}

}
