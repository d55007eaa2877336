/*
 * Declares the stand-ins for the sign-in service (the account server is not reached here) to the
 * framework, the way a bundle's MetaInfo declares its services: each found by its interface's
 * class name and created on its first lookup; and the stand-in login app under its id.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import com.alipay.android.widget.security.service.SecurityInitServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.BindPhoneService;
import com.alipay.mobile.framework.service.ext.security.DeviceService;
import com.alipay.mobile.framework.service.ext.security.LogoutService;
import com.alipay.mobile.framework.service.ext.security.RSAService;
import com.alipay.mobile.framework.service.ext.security.SecurityInitService;
import com.alipay.mobile.framework.service.ext.security.UserInfoService;
import com.alipay.mobile.security.accountmanager.service.LogoutServiceImpl;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(AuthService.class, LocalAuthService.class);
        addLazyService(AccountService.class, LocalAccountService.class);
        addLazyService(DeviceService.class, LocalDeviceService.class);
        addLazyService(RSAService.class, LocalRSAService.class);
        addLazyService(UserInfoService.class, LocalUserInfoService.class);
        addLazyService(BindPhoneService.class, LocalBindPhoneService.class);
        // the security set-up after sign-in is the project's own service, not a stand-in
        addLazyService(SecurityInitService.class, SecurityInitServiceImpl.class);
        // sign-out is the project's own service, not a stand-in
        addLazyService(LogoutService.class, LogoutServiceImpl.class);
        addApplication(LocalLoginApp.class, "20000008");
    }
}
