package com.alipay.android.phone.mobilecommon.dynamicrelease.barcode;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the dynamic-release barcode app under its APP_ID, 21000001. The bundle config must name
 * this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription dynamicReleaseApp = new ApplicationDescription();
        dynamicReleaseApp.setName("DynamicReleaseApp");
        dynamicReleaseApp.setClassName(DynamicReleaseApp.class.getName());
        dynamicReleaseApp.setAppId(DynamicReleaseApp.APP_ID);
        addApplication(dynamicReleaseApp);
    }
}
