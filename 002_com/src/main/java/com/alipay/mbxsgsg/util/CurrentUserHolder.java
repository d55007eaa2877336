package com.alipay.mbxsgsg.util;

import com.alipay.android.phone.messageboxstatic.biz.ServiceLocator;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

/**
 * The message box's view of the signed-in user: the user id that its records are kept under, and
 * the contact service that names the senders.
 */
public final class CurrentUserHolder {

    /**
     * The id of the signed-in user, or null when no one is signed in or the framework is not up yet.
     */
    public static String getUserId() {
        AuthService authService = ServiceLocator.getAuthService();
        if (authService == null) {
            return null;
        }
        UserInfo userInfo = authService.getUserInfo();
        return userInfo == null ? null : userInfo.getUserId();
    }

    /**
     * Null when the framework is not up yet.
     */
    public static SocialSdkContactService getContactService() {
        return ServiceLocator.getSocialContactService();
    }
}
