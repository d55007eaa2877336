/*
 * Runnable that closes the captured cursor and then the activity's cursor field, skipping a null
 * one; the field is read at run time.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.database.Cursor;

final class RecentCloseCursorsTask implements Runnable {
	
	private final RecentSelectActivity activity;
	private final Cursor cursor;

	RecentCloseCursorsTask(RecentSelectActivity activity, Cursor cursor) {
		this.activity = activity;
		this.cursor = cursor;
	}
	
	@Override
	public void run() {
		if (this.cursor != null) {
			this.cursor.close();
		}
        
        if (this.activity.cursor != null) {
            this.activity.cursor.close();
        }
	}

}
