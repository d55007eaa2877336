package com.alipay.android.phone.publicplatform.common;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the public account service to the framework: it is found by its interface's class
 * name and created on its first lookup. The bundle config names this package, so the framework
 * registers it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(PublicPlatformService.class, PublicPlatformServiceImpl.class);
    }
}
