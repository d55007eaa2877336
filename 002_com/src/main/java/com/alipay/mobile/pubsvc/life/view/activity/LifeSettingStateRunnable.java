/*
 * Passes two boolean flags, in constructor order, to the settings activity through access$8800. It
 * does so only while the activity is not finishing; once the activity is finishing, the values are
 * dropped without effect.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class LifeSettingStateRunnable implements Runnable {
    final LifeSettingActivity_ activity;
    final boolean firstFlag;
    final boolean secondFlag;

    LifeSettingStateRunnable(LifeSettingActivity_ lifeSettingActivity_, boolean firstFlag, boolean secondFlag) {
        this.activity = lifeSettingActivity_;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.activity.isFinishing()) {
            LifeSettingActivity_.access$8800(this.activity, this.firstFlag, this.secondFlag);
        }
    }
}
