/*
 * Looks up the AuthService through the Alipay application context and returns the user id from its
 * current user info; when that info is null, the id is read from a freshly created UserInfo
 * instead.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class AlipayWalletIOTUtils {
    public static String getCurrentUserId() {
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService.getUserInfo();

        if(userInfo == null){
            userInfo = new UserInfo();
        }
        if (userInfo != null) {
            String userId = userInfo.getUserId();
            return userId;
        }

        return null;
    }
}
