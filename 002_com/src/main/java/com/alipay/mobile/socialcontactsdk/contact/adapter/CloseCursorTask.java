/*
 * Runnable that closes its cursor on whatever thread executes it.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.database.Cursor;

final class CloseCursorTask implements Runnable {
    final Cursor cursor;

    CloseCursorTask(Cursor cursor) {
        this.cursor = cursor;
    }

    public final void run() {
        this.cursor.close();
    }
}
