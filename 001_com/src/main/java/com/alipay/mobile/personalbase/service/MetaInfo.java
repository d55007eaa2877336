package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's SocialSdkUtilService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(SocialSdkUtilService.class.getSimpleName());
        description.setClassName(SocialSdkUtilServiceImpl.class.getName());
        description.setInterfaceClass(SocialSdkUtilService.class.getName()).setLazy(true);
        addService(description);
    }
}
