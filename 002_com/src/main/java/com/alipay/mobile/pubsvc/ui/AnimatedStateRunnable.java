/*
 * Passes a checked flag and an animation flag to SettingActivity_.callSuperUpdateAnimatedState as
 * a Runnable, so the call can be queued and run later.
 */
package com.alipay.mobile.pubsvc.ui;

final class AnimatedStateRunnable implements Runnable {
    final SettingActivity_ activity;
    final boolean checked;
    final boolean withAnimation;

    AnimatedStateRunnable(SettingActivity_ settingActivity_, boolean checked, boolean withAnimation) {
        this.activity = settingActivity_;
        this.checked = checked;
        this.withAnimation = withAnimation;
    }

    public final void run() {
        // If the activity is already finishing when this runs, the update is dropped, so no view
        // work lands on a closing screen.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperUpdateAnimatedState(this.activity, this.checked, this.withAnimation);
        }
    }
}
