package com.alipay.mobile.badgesdk.impl;

import com.alipay.mobile.badgesdk.api.BadgeSDKService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's BadgeSDKService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(BadgeSDKService.class, BadgeSDKServiceImpl.class);
    }
}
