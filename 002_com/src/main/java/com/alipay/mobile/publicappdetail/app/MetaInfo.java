package com.alipay.mobile.publicappdetail.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the public-account detail app under app id 20000047, the id of the publicId and p schemes.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription detailApp = new ApplicationDescription();
        detailApp.setName("PublicAppDetailApp");
        detailApp.setClassName(PublicAppDetailApp.class.getName());
        detailApp.setAppId("20000047");
        addApplication(detailApp);
    }
}
