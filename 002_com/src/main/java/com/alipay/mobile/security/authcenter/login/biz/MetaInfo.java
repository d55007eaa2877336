package com.alipay.mobile.security.authcenter.login.biz;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the security sync valve (the DSECURITY-ALUI and BIS-NOTIFY sync callbacks), run once the
 * framework is inited. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new SecuritySyncValve(), "SecuritySyncValve");
    }
}
