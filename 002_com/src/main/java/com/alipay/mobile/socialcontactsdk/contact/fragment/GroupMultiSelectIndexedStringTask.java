/*
 * Background task that runs GroupMultiSelectIndexedFragment_.callSuperGetContactSerched with the
 * fragment and the string captured at construction. The text searched is fixed when the task is
 * created.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectIndexedStringTask extends Task {
    final String value;
    final GroupMultiSelectIndexedFragment_ fragment;

    GroupMultiSelectIndexedStringTask(GroupMultiSelectIndexedFragment_ groupMultiSelectIndexedFragment_, String str, String str2, String str3) {
        super(str, 0, str2);
        this.fragment = groupMultiSelectIndexedFragment_;
        this.value = str3;
    }

    @Override
    public final void execute() {
        // Failures are sent to the running thread's default uncaught exception handler instead of
        // escaping the executor.
        try {
            GroupMultiSelectIndexedFragment_.callSuperGetContactSerched(this.fragment, this.value);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
