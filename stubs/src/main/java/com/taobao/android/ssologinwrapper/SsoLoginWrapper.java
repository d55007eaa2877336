/*
 * Stand-in for the entry class of another maker's SSO login SDK, which shares a logged-in account
 * between apps on one phone through that SDK's own account service. Only the members the project
 * calls. The SDK is not there, so no other app ever shares an account: a login request fails at
 * once through onFailedResult (its callers wait for one of the two callbacks), and sharing or
 * logging out a token answers false.
 */
package com.taobao.android.ssologinwrapper;

import android.content.Context;

import com.taobao.android.ssologinwrapper.remote.ISsoRemoteRequestParam;

public class SsoLoginWrapper {

    public SsoLoginWrapper(Context context, ISsoRemoteRequestParam param) {
    }

    public String alipayAccountType() {
        return "alipay";
    }

    public String taobaoAccountType() {
        return "taobao";
    }

    public void loginWithType(String accountType, boolean showConfirm, Context context, SsoLoginResultListener listener) {
        listener.onFailedResult("sso login sdk not available");
    }

    public boolean shareSsoToken(String token, String nick, String headImg, String accountType) {
        return false;
    }

    public boolean logout(String nick, String accountType) {
        return false;
    }
}
