/*
 * Declares the logout contract as an abstract external service: full and local logout, an
 * account-change dialog shown on an Activity, and a sync logout that takes a type string, the user
 * logged out and an Intent.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.app.Activity;
import android.content.Intent;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public abstract class LogoutService extends ExternalService {
    /**
     * Public names for logout kinds, shared as plain strings rather than an enum.
     */
    public static final String TYPE_LOGOUT = "Logout";
    public static final String TYPE_DEVICE_LOCK = "SingleDevice";
    public static final String TYPE_NO_TOKEN = "LogoutNoToken";
    
    public abstract void logout();
    
    public abstract void localLogout(String reason);

    public abstract void showChangeAccountDialog(Activity context);
    
    public abstract void syncLogout(String logoutType, UserInfo logoutUserInfo,
            Intent context);
}
