package com.alipay.android.phone.mobilecommon.dynamicrelease.service.impl;

import com.alipay.android.phone.mobilecommon.dynamicrelease.service.DynamicReleaseService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's DynamicReleaseService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(DynamicReleaseService.class.getSimpleName());
        description.setClassName(DynamicReleaseServiceImpl.class.getName());
        description.setInterfaceClass(DynamicReleaseService.class.getName()).setLazy(true);
        addService(description);
    }
}
