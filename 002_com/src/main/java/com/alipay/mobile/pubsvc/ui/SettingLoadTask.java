/*
 * A BackgroundExecutor task whose execute runs SettingActivity_.callSuperLoadSettings for the
 * given activity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class SettingLoadTask extends Task {
    final SettingActivity_ activity;

    SettingLoadTask(SettingActivity_ settingActivity_, String id, String serial) {
        super(id, 0, serial);
        this.activity = settingActivity_;
    }

    @Override
    public final void execute() {
        try {
            SettingActivity_.callSuperLoadSettings(this.activity);
        } catch (Throwable e) {
            // Any Throwable, including Errors, is handed to the default uncaught exception handler
            // instead of propagating out of execute.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
