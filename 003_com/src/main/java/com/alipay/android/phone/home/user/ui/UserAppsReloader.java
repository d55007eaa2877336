/*
 * Runs on the settings activity's IO executor after a change to the "userConfig" stages. It
 * re-reads them from the local store into the activity's userStages and then posts UserAppsUpdater
 * to the UI thread. It returns early if the app-manage service was never obtained.
 */
package com.alipay.android.phone.home.user.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class UserAppsReloader implements Runnable {
    final UserSettingActivity activity;

    UserAppsReloader(UserSettingActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (activity.appManageService == null) {
            return;
        }
        activity.userStages = activity.appManageService.getUserAppsFromLocal("userConfig");
        activity.runOnUiThread(new UserAppsUpdater(this));
    }
}
