/*
 * Carries a checked flag and an animation flag to SettingActivity_.callSuperUpdateState as a
 * Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

final class StateUpdateRunnable implements Runnable {
    final SettingActivity_ activity;
    final boolean checked;
    final boolean withAnimation;

    StateUpdateRunnable(SettingActivity_ settingActivity_, boolean checked, boolean withAnimation) {
        this.activity = settingActivity_;
        this.checked = checked;
        this.withAnimation = withAnimation;
    }

    public final void run() {
        // The update is skipped once the activity is finishing.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperUpdateState(this.activity, this.checked, this.withAnimation);
        }
    }
}
