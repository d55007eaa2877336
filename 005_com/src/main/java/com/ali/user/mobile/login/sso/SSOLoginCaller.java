/*
 * Callbacks for the stages of an SSO login, with negative RET_ constants declared beside the int
 * code passed to onSsoLoginFail.
 */
package com.ali.user.mobile.login.sso;

public interface SSOLoginCaller {

    int RET_SSO_READ_FAIL = -1001;

    int RET_SSO_VERIFY_FAIL = -1002;

    int RET_SSO_USER_CANCEL = -1003;
    int RET_SSO_LOGIN_FAIL = -1004;

    void onSsoLoginStart();

    void onSsoLoginUserConfirm();

    void onSsoLoginUserConfirmed();

    void onSsoLoginSuccess();

    void onSsoLoginFail(int errorCode);
}
