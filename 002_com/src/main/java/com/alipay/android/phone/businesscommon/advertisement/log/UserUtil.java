/*
 * Returns the current user's id from AuthService, or "" when the service or its user info is
 * absent.
 */
package com.alipay.android.phone.businesscommon.advertisement.log;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public final class UserUtil {
    public static String getUserId() {
        MicroApplicationContext appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        AuthService authService = (AuthService) appContext.findServiceByInterface(AuthService.class.getName());
        String userId;
        if (authService == null) {
            userId = "";
        } else {
            UserInfo userInfo = authService.getUserInfo();
            if (userInfo == null) {
                userId = "";
            } else {
                // The id is passed through unchanged, so only a missing service or missing user
                // info is mapped to "".
                userId = userInfo.getUserId();
            }
        }

        return userId;
    }
}
