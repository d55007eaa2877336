package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

/**
 * close the cursor task
 */
final class CursorCloseTask implements Runnable {
    /**
     * the Cursor
     */
    final Cursor cursor;
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment fragment;

    /**
     * CursorCloseTask constructor
     * @param fragment
     * @param cursor
     */
    CursorCloseTask(ContactListMainPageFragment fragment, Cursor cursor) {
        this.fragment = fragment;
        this.cursor = cursor;
    }

    @Override
    public final void run() {
        // Closes the cursor given at construction on whatever thread runs this task; it must not
        // be used after this.
        this.cursor.close();
    }
}
