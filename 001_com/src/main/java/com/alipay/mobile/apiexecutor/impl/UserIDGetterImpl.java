/*
 * Returns the current user's ID by asking UserInfoHelper for the UserInfo held by the launcher's
 * micro-application context. Nothing is cached, so each call reads the user info afresh.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.api.UserIDGetter;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class UserIDGetterImpl implements UserIDGetter {
    public UserIDGetterImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String get() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(LauncherApplicationAgent.getInstance().getMicroApplicationContext());
        if (userInfo != null) {
            return userInfo.getUserId();
        }
        // Null when no user info is available.
        return null;
    }
}
