package com.alipay.mobile.securitycommon.aliauth;

/**
 * Tells the auth workers who is logged in (AliAuthService.setAuthProvider); the login bundle
 * provides it from the current user's info.
 */
public interface IAliAuthProvider {

    String getUserId();

    String getLoginId();
}
