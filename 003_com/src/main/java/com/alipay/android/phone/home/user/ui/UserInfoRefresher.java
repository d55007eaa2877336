/*
 * Runs on the settings activity's IO executor each time the activity starts. It asks the
 * app-manage service to refresh the "userConfig" parent stage, then reads the secured mobile
 * number from the auth service. Unless the activity is finishing, it posts PhoneNumUpdater to the
 * UI thread with that number, which may be null.
 */
package com.alipay.android.phone.home.user.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class UserInfoRefresher implements Runnable {
    final UserSettingActivity activity;

    UserInfoRefresher(UserSettingActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // appManageService is not checked here. UserSettingActivity.onStart only schedules this
        // runnable when the service is non-null.
        activity.appManageService.updateParentStages(new String[]{"userConfig"});

        final UserInfo userInfo = activity.authService == null ? null : activity.authService.getUserInfo();
        final String mobileNum = userInfo == null ? null : userInfo.getSecuredMobileNumber();
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new PhoneNumUpdater(this, mobileNum));
        }
    }
}
