/*
 * Callbacks that receive a UnifyLoginRes login response; only onLoginResponse returns a value, a
 * boolean.
 */
package com.ali.user.mobile.context;

import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;

public interface LoginHandler {
    public boolean onLoginResponse(UnifyLoginRes res);

    public void onLoginPreFinish(UnifyLoginRes res);

    public void onLoginPostFinish(UnifyLoginRes res);

    public void onLoginFail(UnifyLoginRes res);
}
