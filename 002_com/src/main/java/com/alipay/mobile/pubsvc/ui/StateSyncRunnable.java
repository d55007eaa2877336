/*
 * Carries a checked flag and an animation flag to SettingActivity_.callSuperSyncState as a
 * Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

final class StateSyncRunnable implements Runnable {
    final SettingActivity_ activity;
    final boolean checked;
    final boolean withAnimation;

    StateSyncRunnable(SettingActivity_ settingActivity_, boolean checked, boolean withAnimation) {
        this.activity = settingActivity_;
        this.checked = checked;
        this.withAnimation = withAnimation;
    }

    public final void run() {
        // The sync is dropped if the activity is finishing.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperSyncState(this.activity, this.checked, this.withAnimation);
        }
    }
}
