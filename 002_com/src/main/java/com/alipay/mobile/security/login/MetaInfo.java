package com.alipay.mobile.security.login;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the login valve (the auth user provider and the ACCOUNT-PUNISH sync callback), run once
 * the framework is inited. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new LoginValve(), "LoginValve");
    }
}
