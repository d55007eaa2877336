package com.alipay.mobile.security.login;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.securitycommon.aliauth.IAliAuthProvider;

public class AliAuthUserProvider implements IAliAuthProvider {

    private UserInfo getUserInfo() {
        AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService == null ? null : authService.getUserInfo();
        return userInfo;
    }

    @Override
    public String getUserId() {
        UserInfo userInfo = getUserInfo();
        String userId = userInfo == null ? "" : userInfo.getUserId();
        return userId;
    }

    @Override
    public String getLoginId() {
        UserInfo userInfo = getUserInfo();
        String loginId =  userInfo == null ? "" : userInfo.getLogonId();
        return loginId;
    }
}
