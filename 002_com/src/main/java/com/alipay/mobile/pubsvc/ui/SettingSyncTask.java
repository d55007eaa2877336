/*
 * A BackgroundExecutor task whose execute runs SettingActivity_.callSuperSyncSettings for the
 * given activity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class SettingSyncTask extends Task {
    final SettingActivity_ activity;

    SettingSyncTask(SettingActivity_ settingActivity_, String id, String serial) {
        // id and serial are forwarded to Task as given, together with a fixed 0.
        super(id, 0, serial);
        this.activity = settingActivity_;
    }

    @Override
    public final void execute() {
        // A throwable from toggleFollow goes to this thread's default uncaught exception
        // handler.
        try {
            SettingActivity_.callSuperSyncSettings(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
