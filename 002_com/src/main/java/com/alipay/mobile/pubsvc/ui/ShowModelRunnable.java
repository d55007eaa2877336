/*
 * Wraps a FollowAccountShowModel so that SettingActivity_.callSuperShowAccountModel can be run
 * later as a Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

final class ShowModelRunnable implements Runnable {
    final SettingActivity_ activity;
    final FollowAccountShowModel showModel;

    ShowModelRunnable(SettingActivity_ settingActivity_, FollowAccountShowModel followAccountShowModel) {
        this.activity = settingActivity_;
        this.showModel = followAccountShowModel;
    }

    public final void run() {
        // The model is dropped if the activity is finishing when this runs.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperShowAccountModel(this.activity, this.showModel);
        }
    }
}
