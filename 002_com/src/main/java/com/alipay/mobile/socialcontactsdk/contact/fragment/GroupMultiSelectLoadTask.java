/*
 * Background task that runs GroupMultiSelectFragment_.callSuperPrepareDataSource for its fragment.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectLoadTask extends Task {
    final GroupMultiSelectFragment_ fragment;

    GroupMultiSelectLoadTask(GroupMultiSelectFragment_ groupMultiSelectFragment_, String str, String str2) {
        super(str, 0, str2);
        this.fragment = groupMultiSelectFragment_;
    }

    @Override
    public final void execute() {
        // Any Throwable from the load is passed to the current thread's default uncaught exception
        // handler rather than lost inside the executor.
        try {
            GroupMultiSelectFragment_.callSuperPrepareDataSource(this.fragment);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
