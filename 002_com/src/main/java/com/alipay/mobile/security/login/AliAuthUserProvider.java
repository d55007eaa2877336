/*
 * Supplies the current user's id and logon id to the Ali auth module. Each request reads UserInfo
 * from the AuthService afresh.
 */
package com.alipay.mobile.security.login;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.securitycommon.aliauth.IAliAuthProvider;

public class AliAuthUserProvider implements IAliAuthProvider {

    private UserInfo getUserInfo() {
        AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        // A missing service and a missing user both end as null here, and the getters turn that
        // into an empty string.
        return authService == null ? null : authService.getUserInfo();
    }

    @Override
    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getUserId();
    }

    @Override
    public String getLoginId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? "" : userInfo.getLogonId();
    }
}
