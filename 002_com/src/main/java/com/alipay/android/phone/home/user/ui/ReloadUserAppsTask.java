/*
 * Rebuilds the activity's userApps list in place from local storage for the user-config key, logs
 * the loaded count, and ends with onUserAppsReloaded on every run.
 */
package com.alipay.android.phone.home.user.ui;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.ArrayList;
import java.util.List;

final class ReloadUserAppsTask implements Runnable {

    final UserSettingActivity activity;

    ReloadUserAppsTask(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override
    public final void run() {
        if (activity.userApps == null) {
            activity.userApps = new ArrayList<App>();
        }
        // Cleared before loading, so a missing service or a null result leaves an empty list, not
        // stale entries, when onUserAppsReloaded runs.
        activity.userApps.clear();
        List<App> localApps = activity.appManageService == null ? null : activity.appManageService.getUserAppsFromLocal(AlipayHomeConstants.userConfigKey);
        if (localApps != null) {
            LoggerFactory.getTraceLogger().print(activity.tag, AlipayHomeConstants.userConfigKey + ".list.size:" + localApps.size());
            activity.userApps.addAll(localApps);
        }
        activity.onUserAppsReloaded();
    }
}
