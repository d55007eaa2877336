/*
 * Background-executor task that closes a contact list cursor through the fragment subclass's
 * static superCloseCursor helper, sending any Throwable to the default uncaught-exception handler
 * rather than letting it end inside the executor.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

/**
 *  update the cursor of the ContactList
 */
final class CursorUpdateTask extends Task {
    /**
     * the ContactListMainPageFragment
     */
    final ContactListMainPageFragment_ fragment;
    /**
     * the Cursor
     */
    final Cursor cursor;

    /**
     * CursorUpdateTask constructor
     *
     * @param fragment
     * @param str
     * @param str1
     * @param cursor
     */
    CursorUpdateTask(ContactListMainPageFragment_ fragment, String str, String str1, Cursor cursor) {
        // The two strings and the 0 are forwarded unchanged to the BackgroundExecutor.Task
        // constructor.
        super(str, 0, str1);
        this.fragment = fragment;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            ContactListMainPageFragment_.superCloseCursor(fragment, this.cursor);
        } catch (Throwable throwable) {
            // Handing the Throwable to the default handler reports it the same way an uncaught
            // exception on this thread would be reported.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
