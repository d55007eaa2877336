/*
 * Stand-in for the result callback of another maker's SSO login SDK, which shares a logged-in
 * account between apps on one phone. Only the members the project calls.
 */
package com.taobao.android.ssologinwrapper;

import com.taobao.android.sso.UserInfo;

public interface SsoLoginResultListener {

    void onSsoLoginClicked(UserInfo userInfo);

    void onFailedResult(String memo);

    SsoLoginConfirmView onConfirmUIShowed(SsoLoginConfirmView view);
}
