package com.alipay.mobile.publicadd.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the public-account search app under app id 20000048, the id its specialTopic schemes use.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription publicAddApp = new ApplicationDescription();
        publicAddApp.setName("PublicAddApp");
        publicAddApp.setClassName(PublicAddApp.class.getName());
        publicAddApp.setAppId("20000048");
        addApplication(publicAddApp);
    }
}
