/*
 * Declares one void hook that is handed a UnifyLoginReq to act on.
 */
package com.ali.user.mobile.login.dex;

import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginReq;

public interface DexHandler {
    void setDevInfo(UnifyLoginReq unifyLoginReq);
}
