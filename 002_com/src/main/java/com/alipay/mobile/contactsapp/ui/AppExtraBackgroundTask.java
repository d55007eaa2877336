/*
 * Runs ChatRoomTypeActivity_'s pre-check for creating a group as a BackgroundExecutor task, with
 * the App and AppExtra captured when the task was built. Errors are not swallowed: any Throwable
 * goes to the default uncaught-exception handler.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.socialcontactsdk.contact.model.AppExtra;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class AppExtraBackgroundTask extends Task {
    final App app;
    final AppExtra extra;
    final ChatRoomTypeActivity_ activity;

    AppExtraBackgroundTask(ChatRoomTypeActivity_ chatRoomTypeActivity_, String str, String str2, App app, AppExtra appExtra) {
        // The caller's id and serial strings go to Task, and the zero is the delay.
        super(str, 0, str2);
        this.activity = chatRoomTypeActivity_;
        this.app = app;
        this.extra = appExtra;
    }

    @Override
    public final void execute() {
        try {
            ChatRoomTypeActivity_.callSuperPreCheckCreateGroup(this.activity, this.app, this.extra);
        } catch (Throwable th) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), th);
        }
    }
}
