/*
 * Returns the current user's ID from the framework UserInfoHelper, or null when the helper returns
 * no user info.
 */
package com.alipay.mobile.apiexecutor.impl;

import com.alipay.mobile.beehive.api.UserIDGetter;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class UserIDGetterImpl implements UserIDGetter {
    @Override
    public String get() {

        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(LauncherApplicationAgent.getInstance().getMicroApplicationContext());

        String mUserID = null;
        if (userInfo != null) {
            mUserID = userInfo.getUserId();
        }

        return mUserID;
    }
}
