/*
 * Runnable that passes its captured cursor and the activity's currentCursor field to closeCursors;
 * currentCursor is read when run, not at construction.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;

final class ContactCursorBindTask implements Runnable {
	
	private final ContactSelectActivity activity;
	private final Cursor cursor;

	ContactCursorBindTask(ContactSelectActivity activity, Cursor cursor) {
		this.activity = activity;
		this.cursor = cursor;
	}
	
	@Override
	public void run() {
		ContactSelectActivity.closeCursors(this.cursor, this.activity.currentCursor);
	}

}
