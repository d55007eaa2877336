package com.alipay.android.shareassist;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the share app to the framework under app id 10000012, the id that the share service's
 * silentShare starts with the share_type, biz and share_content keys. The bundle config must name
 * this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(ShareAssistApp.class, "10000012");
    }
}
