package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that runs PhoneBookSingleFragment_.callSuperCloseCursor with the cursor. Delay
 * is 0, and id and serial go to the executor.
 */
final class PhoneBookSingleLoadTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final PhoneBookSingleFragment_ fragment;

    PhoneBookSingleLoadTask(PhoneBookSingleFragment_ phoneBookSingleFragment_, String id, String serial, Cursor cursor) {
        super(id, 0, serial);
        this.fragment = phoneBookSingleFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            PhoneBookSingleFragment_.callSuperCloseCursor(this.fragment, this.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
