package com.alipay.android.shareassist;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;

/**
 * Declares the share app to the framework under app id 10000012, the id that the share service's
 * silentShare starts with the share_type, biz and share_content keys. The bundle config must name
 * this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription shareApp = new ApplicationDescription();
        shareApp.setName("ShareAssistApp");
        shareApp.setClassName(ShareAssistApp.class.getName());
        shareApp.setAppId("10000012");
        addApplication(shareApp);
    }
}
