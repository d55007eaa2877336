package com.alipay.android.shareassist;

import com.alipay.mobile.common.share.ShareInitVavle;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the share app to the framework under app id 10000012, the id that the share service's
 * silentShare starts with the share_type, biz and share_content keys. The bundle config must name
 * this package for the framework to register it. Once the framework is up, ShareInitVavle hands the
 * share service its group, contact and token listeners.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addApplication(ShareAssistApp.class, "10000012");
        addValve("com.alipay.mobile.framework.INITED", new ShareInitVavle(), "ShareInitVavle");
    }
}
