/*
 * Runs refreshInitData first, then copies tag, userApps and stubFrom into the setting view and
 * dismisses the progress dialog; stubFrom and userApps are whatever the fetch and load tasks last
 * stored.
 */
package com.alipay.android.phone.home.user.ui;

import com.alipay.android.phone.home.util.AlipayHomeConstants;

final class RefreshViewTask implements Runnable {

    final UserSettingActivity activity;

    RefreshViewTask(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override
    public final void run() {
        activity.refreshInitData();
        activity.settingView.setAutoStubFrom(activity.tag);
        activity.settingView.setUserAppList(AlipayHomeConstants.userConfigKey, activity.userApps);
        activity.settingView.setPhoneNum(activity.stubFrom);
        activity.dismissProgressDialog();
    }
}
