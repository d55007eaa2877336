/*
 * Reads the current user's id through the framework's auth service. A null user info is replaced
 * by a new UserInfo before its id is read, so the result is whatever that object reports.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class AlipayWalletIOTUtils {
    public static String getCurrentUserId() {
        String userId = null;
        UserInfo userInfo = ((AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName())).getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
        return userId;
    }
}
