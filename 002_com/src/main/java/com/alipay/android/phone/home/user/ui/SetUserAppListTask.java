/*
 * UI-thread step posted by LoadUserAppsTask: hands the activity's freshly loaded userApps, keyed
 * by the user-config key, to the setting view.
 */
package com.alipay.android.phone.home.user.ui;

import com.alipay.android.phone.home.util.AlipayHomeConstants;

final class SetUserAppListTask implements Runnable {

    final LoadUserAppsTask loadTask;

    SetUserAppListTask(LoadUserAppsTask loadUserAppsTask) {
        this.loadTask = loadUserAppsTask;
    }

    @Override
    public final void run() {
        loadTask.activity.settingView.setUserAppList(AlipayHomeConstants.userConfigKey, loadTask.activity.userApps);
    }
}
