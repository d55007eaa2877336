package com.alipay.mobile.framework.service.impl;

import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the share service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("ShareService");
        description.setClassName(ShareServiceImpl.class.getName());
        description.setInterfaceClass(ShareService.class.getName()).setLazy(true);
        addService(description);
    }
}
