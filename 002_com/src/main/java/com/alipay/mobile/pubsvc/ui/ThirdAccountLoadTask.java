/*
 * A BackgroundExecutor task whose execute calls bindAccount on the third-account setting activity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class ThirdAccountLoadTask extends Task {
    final ThirdAccountSettingActivity_ activity;

    ThirdAccountLoadTask(ThirdAccountSettingActivity_ thirdAccountSettingActivity_, String id, String serial) {
        // id and serial are forwarded to Task as given, with the middle argument fixed at 0.
        super(id, 0, serial);
        this.activity = thirdAccountSettingActivity_;
    }

    @Override
    public final void execute() {
        try {
            this.activity.bindAccount();
        } catch (Throwable e) {
            // Any Throwable from bindAccount goes to the default uncaught exception handler of the
            // running thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
