package com.alipay.mobile.scan.app;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the scan app to the framework under app id 10000007, the id the scan views start for a route.
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(ScanApplication.class, "10000007");
    }
}
