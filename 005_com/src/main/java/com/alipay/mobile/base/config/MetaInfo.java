package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the config valve (the config load and the config and command sync callbacks), run once
 * the framework is inited. The bundle config must name this package for it to register.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addValve("com.alipay.mobile.framework.INITED", new ConfigBizValve(), "ConfigBizValve");
    }
}
