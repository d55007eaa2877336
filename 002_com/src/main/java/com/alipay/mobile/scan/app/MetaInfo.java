package com.alipay.mobile.scan.app;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the scan app to the framework under app id 10000007, the id the scan views start for a route.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription scanApp = new ApplicationDescription();
        scanApp.setName("ScanApplication");
        scanApp.setClassName(ScanApplication.class.getName());
        scanApp.setAppId("10000007");
        addApplication(scanApp);
    }
}
