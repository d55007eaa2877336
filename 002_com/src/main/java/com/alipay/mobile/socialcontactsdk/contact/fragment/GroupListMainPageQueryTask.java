/*
 * Background task that runs GroupListMainPage_.callSuperGetGroupSearched with the page and a
 * string fixed at construction. The search uses the text captured when the task was built, not any
 * later input.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class GroupListMainPageQueryTask extends Task {
    final String value;
    final GroupListMainPage_ page;

    GroupListMainPageQueryTask(GroupListMainPage_ groupListMainPage_, String str, String str2, String str3) {
        super(str, 0, str2);
        this.page = groupListMainPage_;
        this.value = str3;
    }

    @Override
    public final void execute() {
        // Throwables go to the current thread's default uncaught exception handler.
        try {
            GroupListMainPage_.callSuperGetGroupSearched(this.page, this.value);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
