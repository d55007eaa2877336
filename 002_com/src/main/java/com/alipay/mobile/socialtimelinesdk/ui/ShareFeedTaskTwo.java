/*
 * Runs ShareFeedActivity_.callSuperShareDirect on the background executor under the given id and
 * serial. Any throwable is handed to the default uncaught-exception handler instead of escaping
 * execute.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class ShareFeedTaskTwo extends BackgroundExecutor.Task {
    final ShareFeedActivity_ activity;

    ShareFeedTaskTwo(ShareFeedActivity_ activity, String id, String serial) {
        super(id, 0, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            ShareFeedActivity_.callSuperShareDirect(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

    }
}
