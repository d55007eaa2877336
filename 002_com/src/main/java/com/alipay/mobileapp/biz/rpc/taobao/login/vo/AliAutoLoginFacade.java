/*
 * Declares one auto-login call that maps an AutoLoginPbReq to an AutoLoginPbRes.
 */
package com.alipay.mobileapp.biz.rpc.taobao.login.vo;

import com.alipay.android.hackbyte.ClassVerifier;

public interface AliAutoLoginFacade{
    /**
     * Always String.class, because Boolean.TRUE unboxes to true; ClassVerifier is only referenced.
     */
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    public AutoLoginPbRes taobaoAutoLogin(AutoLoginPbReq autoLoginPbReq);
}
