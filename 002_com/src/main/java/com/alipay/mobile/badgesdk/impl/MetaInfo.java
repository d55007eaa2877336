package com.alipay.mobile.badgesdk.impl;

import com.alipay.mobile.badgesdk.api.BadgeSDKService;
import com.alipay.mobile.badgesdk.trigger.BadgeSDKPipeTask;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's BadgeSDKService
 * to the framework: each found by its interface's class name and created on its first lookup.
 * Once the framework has started, the badge H5 plugin's pipeline task declares the plugin to the H5 container.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(BadgeSDKService.class, BadgeSDKServiceImpl.class);
        addValve("com.alipay.mobile.framework.INITED", new BadgeSDKPipeTask(), "BadgeSDKPipeTask");
    }
}
