/*
 * Background task that hands one cursor to SingleCombinedSelectFragment_.callSuperCloseCursor, so
 * that work runs off the caller's thread. The task has a delay of 0 plus the caller's id and
 * serial. A Throwable from the call goes to the default uncaught exception handler instead of
 * escaping.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class SingleCombinedCursorBackgroundTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final SingleCombinedSelectFragment_ fragment;

    SingleCombinedCursorBackgroundTask(SingleCombinedSelectFragment_ singleCombinedSelectFragment_, String str, String str2, Cursor cursor) {
        super(str, 0, str2);
        this.fragment = singleCombinedSelectFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            SingleCombinedSelectFragment_.callSuperCloseCursor(this.fragment, this.cursor);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
