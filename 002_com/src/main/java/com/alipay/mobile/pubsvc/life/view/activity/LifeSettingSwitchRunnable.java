/*
 * Passes two boolean flags, in constructor order, to the settings activity through access$9000. It
 * does so only while the activity is not finishing; once the activity is finishing, the values are
 * dropped without any effect.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class LifeSettingSwitchRunnable implements Runnable {
    final LifeSettingActivity_ activity;
    final boolean firstFlag;
    final boolean secondFlag;

    LifeSettingSwitchRunnable(LifeSettingActivity_ lifeSettingActivity_, boolean firstFlag, boolean secondFlag) {
        this.activity = lifeSettingActivity_;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.activity.isFinishing()) {
            LifeSettingActivity_.access$9000(this.activity, this.firstFlag, this.secondFlag);
        }
    }
}
