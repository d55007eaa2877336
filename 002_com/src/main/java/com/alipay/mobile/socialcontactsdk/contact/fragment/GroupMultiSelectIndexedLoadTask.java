/*
 * Background task that runs GroupMultiSelectIndexedFragment_.callSuperPrepareDataSource for its
 * fragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectIndexedLoadTask extends Task {
    final GroupMultiSelectIndexedFragment_ fragment;

    GroupMultiSelectIndexedLoadTask(GroupMultiSelectIndexedFragment_ groupMultiSelectIndexedFragment_, String str, String str2) {
        super(str, 0, str2);
        this.fragment = groupMultiSelectIndexedFragment_;
    }

    @Override
    public final void execute() {
        // Exceptions and errors are handed to the current thread's default uncaught exception
        // handler, so a failed data load is reported the same way as an uncaught crash.
        try {
            GroupMultiSelectIndexedFragment_.callSuperPrepareDataSource(this.fragment);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
