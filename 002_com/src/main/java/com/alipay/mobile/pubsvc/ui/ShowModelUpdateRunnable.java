/*
 * Wraps a FollowAccountShowModel so that SettingActivity_.callSuperUpdateAccountModel can be run
 * later as a Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

final class ShowModelUpdateRunnable implements Runnable {
    final SettingActivity_ activity;
    final FollowAccountShowModel showModel;

    ShowModelUpdateRunnable(SettingActivity_ settingActivity_, FollowAccountShowModel followAccountShowModel) {
        this.activity = settingActivity_;
        this.showModel = followAccountShowModel;
    }

    public final void run() {
        // The update is skipped once the activity is finishing.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperUpdateAccountModel(this.activity, this.showModel);
        }
    }
}
