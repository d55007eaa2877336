/*
 * Applies a follow-account model to the settings screen's top switch through updateTopSwitch. The
 * update is skipped when the activity is finishing, so a closing screen gets no further view
 * changes.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

final class LifeSettingFollowRunnable implements Runnable {
    final LifeSettingActivity_ activity;
    final FollowAccountShowModel followModel;

    LifeSettingFollowRunnable(LifeSettingActivity_ lifeSettingActivity_, FollowAccountShowModel followAccountShowModel) {
        this.activity = lifeSettingActivity_;
        this.followModel = followAccountShowModel;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.updateTopSwitch(this.followModel);
        }
    }
}
