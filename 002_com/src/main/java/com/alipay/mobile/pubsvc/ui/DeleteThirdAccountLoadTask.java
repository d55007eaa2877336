package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor.Task;

final class DeleteThirdAccountLoadTask extends Task {
    final ThirdAccountSettingActivity_ activity;

    DeleteThirdAccountLoadTask(ThirdAccountSettingActivity_ thirdAccountSettingActivity_, String id, String serial) {
        super(id, 0, serial);
        this.activity = thirdAccountSettingActivity_;
    }

    @Override
    public final void execute() {
        try {
            // Runs the removal RPC of the base class off the UI thread.
            ThirdAccountSettingActivity_.callSuperRemoveThirdAccount(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
