package com.alipay.mobile.tinyappservice;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * The signed-in user as the mini program plugins see it.
 */
public final class LoginUserUtil {

    /**
     * The id of the signed-in user, or null when no one is signed in or the auth service is not up.
     */
    public static String getUserId() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AuthService.class.getName());
        if (authService == null || !authService.isLogin()) {
            return null;
        }
        UserInfo userInfo = authService.getUserInfo();
        return userInfo == null ? null : userInfo.getUserId();
    }
}
