/*
 * Extends H5AppAuthReq with login options: the binding page is requested by default, while SSO
 * login and the SSO login URL flag stay off unless set.
 */
package com.alipay.mobilesecurity.core.model.h5app;

import java.io.Serializable;

public class H5AppAuthWithLoginReq extends H5AppAuthReq implements Serializable {
    // 是否需要绑定页面
    public boolean              needBindingPage           = true;
    // 是否SSO登录
    public boolean              ssoLogin;
    // 是否返回淘宝SSO登录URL
    public boolean              returnTaobaoSsologinURL   = false;

}
