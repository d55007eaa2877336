/*
 * Holds one shared snapshot of the current user's info. userInfo stays null until refreshUserInfo
 * is first called. Each call replaces it with what UserInfoHelper returns for the
 * micro-application context captured when the instance was created.
 */
package com.alipay.android.widgets.asset.utils;

import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 用户信息缓存类
 */
public class UserInfoCacher {

    /**
     * Not refreshed automatically; readers see the value from the last refreshUserInfo call, or
     * null before any.
     */
    public UserInfo userInfo;

    private MicroApplicationContext appContext;

    private static UserInfoCacher instance;

    public static UserInfoCacher getInstance() {
        UserInfoCacher cacher;
        synchronized (UserInfoCacher.class) {
            if (instance == null) {
                instance = new UserInfoCacher();
            }
            cacher = instance;
        }
        return cacher;
    }

    private UserInfoCacher() {
        appContext = AlipayApplication.getInstance().getMicroApplicationContext();
    }

    public final void refreshUserInfo() {
        userInfo = UserInfoHelper.getInstance().getUserInfo(appContext);
    }
}
