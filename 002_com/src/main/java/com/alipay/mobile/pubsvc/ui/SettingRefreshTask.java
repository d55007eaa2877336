/*
 * A BackgroundExecutor task whose execute runs SettingActivity_.callSuperRefreshSettings for the
 * given activity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class SettingRefreshTask extends Task {
    final SettingActivity_ activity;

    SettingRefreshTask(SettingActivity_ settingActivity_, String id, String serial) {
        // id and serial are passed straight to Task, and the middle argument is always 0.
        super(id, 0, serial);
        this.activity = settingActivity_;
    }

    @Override
    public final void execute() {
        // A throwable from applyThirdAccount goes to the default uncaught exception handler of this
        // thread.
        try {
            SettingActivity_.callSuperRefreshSettings(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
