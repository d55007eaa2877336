package com.alipay.mobile.badgesdk.impl;

import com.alipay.mobile.badgesdk.api.BadgeSDKService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's BadgeSDKService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(BadgeSDKService.class.getSimpleName());
        description.setClassName(BadgeSDKServiceImpl.class.getName());
        description.setInterfaceClass(BadgeSDKService.class.getName()).setLazy(true);
        addService(description);
    }
}
