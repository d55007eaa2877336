package com.alipay.mobile.publicappdetail.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the public-account detail app under app id 20000047, the id of the publicId and p schemes.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(PublicAppDetailApp.class, "20000047");
    }
}
