package com.ali.user.mobile.service.impl;

import com.ali.user.mobile.service.UserFaceLoginService;
import com.ali.user.mobile.service.UserLoginService;
import com.ali.user.mobile.service.UserRegisterService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares to the framework the sign-in services that the login and registration screens look up
 * by interface (AliuserLoginContext): each is created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(UserLoginService.class, UserLoginServiceImpl.class);
        addLazyService(UserRegisterService.class, UserRegisterServiceImpl.class);
        addLazyService(UserFaceLoginService.class, UserFaceLoginServiceImpl.class);
    }
}
