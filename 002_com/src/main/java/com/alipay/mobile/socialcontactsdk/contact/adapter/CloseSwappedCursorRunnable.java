/*
 * Runnable posted by SocialBaseCursorAdapter.changeCursor. Its run closes the cursor that
 * swapCursor replaced, and nothing else.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.database.Cursor;

final class CloseSwappedCursorRunnable implements Runnable {
    final Cursor cursor;
    final SocialBaseCursorAdapter adapter;

    CloseSwappedCursorRunnable(SocialBaseCursorAdapter socialBaseCursorAdapter, Cursor cursor) {
        this.adapter = socialBaseCursorAdapter;
        this.cursor = cursor;
    }

    public final void run() {
        this.cursor.close();
    }
}
