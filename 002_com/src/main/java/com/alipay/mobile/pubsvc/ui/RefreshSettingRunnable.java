/*
 * Runs SettingActivity_.callSuperRefreshSettingView later as a Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

final class RefreshSettingRunnable implements Runnable {
    final SettingActivity_ activity;

    RefreshSettingRunnable(SettingActivity_ settingActivity_) {
        this.activity = settingActivity_;
    }

    public final void run() {
        // The refresh is skipped once the activity is finishing.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperRefreshSettingView(this.activity);
        }
    }
}
