/*
 * Background task that calls GroupMultiSelectFragment_.callSuperGetContactSerched with its
 * fragment and the string given at construction. The search text is fixed then and is not read
 * again when the task runs.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupMultiSelectStringTask extends Task {
    final String value;
    final GroupMultiSelectFragment_ fragment;

    GroupMultiSelectStringTask(GroupMultiSelectFragment_ groupMultiSelectFragment_, String str, String str2, String str3) {
        super(str, 0, str2);
        this.fragment = groupMultiSelectFragment_;
        this.value = str3;
    }

    @Override
    public final void execute() {
        // Throwables are routed to the thread's default uncaught exception handler.
        try {
            GroupMultiSelectFragment_.callSuperGetContactSerched(this.fragment, this.value);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
