/*
 * Wraps a FollowAccountBaseInfo so that SettingActivity_.callSuperShowBaseInfo can be run later as
 * a Runnable.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;

final class FollowInfoRunnable implements Runnable {
    final SettingActivity_ activity;
    final FollowAccountBaseInfo followInfo;

    FollowInfoRunnable(SettingActivity_ settingActivity_, FollowAccountBaseInfo followAccountBaseInfo) {
        this.activity = settingActivity_;
        this.followInfo = followAccountBaseInfo;
    }

    public final void run() {
        // The info is dropped if the activity is finishing by the time this runs.
        if (!this.activity.isFinishing()) {
            SettingActivity_.callSuperShowBaseInfo(this.activity, this.followInfo);
        }
    }
}
