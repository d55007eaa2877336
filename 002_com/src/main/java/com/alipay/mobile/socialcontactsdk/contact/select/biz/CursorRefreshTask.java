/*
 * Runnable that passes the cursor captured at construction, together with the activity's current
 * cursor, to ContactRelationActivity.closeCursors.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import android.database.Cursor;

final class CursorRefreshTask implements Runnable {
    final Cursor cursor;
    final ContactRelationActivity activity;

    CursorRefreshTask(ContactRelationActivity activity, Cursor cursor) {
        this.activity = activity;
        this.cursor = cursor;
    }

    public final void run() {
        ContactRelationActivity.closeCursors(this.cursor, this.activity.cursor);
    }
}
