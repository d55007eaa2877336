package com.alipay.mobile.publicadd.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the public-account search app under app id 20000048, the id its specialTopic schemes use.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(PublicAddApp.class, "20000048");
    }
}
