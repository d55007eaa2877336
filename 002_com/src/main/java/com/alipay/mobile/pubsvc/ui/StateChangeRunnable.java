/*
 * Carries a checked flag and an animation flag to SettingActivity_.callSuperChangeState as a
 * Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

final class StateChangeRunnable implements Runnable {
    final SettingActivity_ activity;
    final boolean checked;
    final boolean withAnimation;

    StateChangeRunnable(SettingActivity_ settingActivity_, boolean checked, boolean withAnimation) {
        this.activity = settingActivity_;
        this.checked = checked;
        this.withAnimation = withAnimation;
    }

    public final void run() {
        // Nothing is applied if the activity is already finishing.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperChangeState(this.activity, this.checked, this.withAnimation);
        }
    }
}
