package com.ali.user.mobile.login.sso;

/**
 * Told by SSOManager how a verification of the shared token goes. onVerifyError gets -1 when no
 * usable token was shared and -2 when the server gave no answer or refused the token.
 */
public interface ISsoVerifyCallback {

    void onVerifyStart();

    void onVerifySuccess(TaobaoSsoLoginInfo info);

    void onVerifyError(int resultCode);
}
