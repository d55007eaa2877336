/*
 * Reads the locally stored apps for the user-config key into the activity's userApps, then posts
 * SetUserAppListTask to the UI thread to show them.
 */
package com.alipay.android.phone.home.user.ui;

import com.alipay.android.phone.home.util.AlipayHomeConstants;

final class LoadUserAppsTask implements Runnable {

    final UserSettingActivity activity;

    LoadUserAppsTask(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override
    public final void run() {
        // Without the service nothing loads and no list update is posted.
        if (activity.appManageService != null) {
            activity.userApps = activity.appManageService.getUserAppsFromLocal(AlipayHomeConstants.userConfigKey);
            activity.runOnUiThread(new SetUserAppListTask(this));
        }
    }
}
