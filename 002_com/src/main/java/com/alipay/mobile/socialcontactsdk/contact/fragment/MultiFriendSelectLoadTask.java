package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Background task that closes the given cursor through the parent implementation. Delay is 0, and
 * id and serial go to the executor.
 */
final class MultiFriendSelectLoadTask extends BackgroundExecutor.Task {
    final Cursor cursor;
    final MultiFriendSelectFragment_ outerFragment;

    MultiFriendSelectLoadTask(MultiFriendSelectFragment_ multiFriendSelectFragment_, String id, String serial, Cursor cursor) {
        super(id, 0, serial);
        this.outerFragment = multiFriendSelectFragment_;
        this.cursor = cursor;
    }

    @Override
    public final void execute() {
        try {
            MultiFriendSelectFragment_.callSuperCloseCursor(this.outerFragment, this.cursor);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
