/*
 * Background task that runs GroupSingleSelectFragment_.callSuperPrepareDataSource for the fragment
 * given at construction.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupSingleSelectLoadTask extends Task {
    final GroupSingleSelectFragment_ fragment;

    GroupSingleSelectLoadTask(GroupSingleSelectFragment_ groupSingleSelectFragment_, String str, String str2) {
        super(str, 0, str2);
        this.fragment = groupSingleSelectFragment_;
    }

    @Override
    public final void execute() {
        // Any Throwable is handed to the current thread's default uncaught exception handler
        // instead of escaping the executor.
        try {
            GroupSingleSelectFragment_.callSuperPrepareDataSource(this.fragment);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
