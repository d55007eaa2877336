/*
 * Refreshes the stages stored under the user-config key, reads the auth service's secured mobile
 * number into the activity's stubFrom field, then hands display to SetPhoneNumTask through
 * runOnUiThread.
 */
package com.alipay.android.phone.home.user.ui;

import com.alipay.android.phone.home.util.AlipayHomeConstants;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class FetchUserInfoTask implements Runnable {

    final UserSettingActivity activity;

    FetchUserInfoTask(UserSettingActivity userSettingActivity) {
        this.activity = userSettingActivity;
    }

    @Override
    public final void run() {
        String[] strArr = new String[1];
        strArr[0] = AlipayHomeConstants.userConfigKey;
        activity.appManageService.updateParentStages(strArr);
        UserInfo userInfo = activity.authService == null ? null : activity.authService.getUserInfo();
        activity.stubFrom = userInfo == null ? null : userInfo.getSecuredMobileNumber();
        // Skipped once the activity is finishing, so no view update is queued for a closing
        // screen.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new SetPhoneNumTask(this));
        }
    }
}
