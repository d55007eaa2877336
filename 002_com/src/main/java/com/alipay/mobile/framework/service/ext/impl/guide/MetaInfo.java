package com.alipay.mobile.framework.service.ext.impl.guide;

import com.alipay.mobile.framework.service.ext.PermissionGuideService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the permission guide service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("PermissionGuideService");
        description.setClassName(PermissionGuideServiceImpl.class.getName());
        description.setInterfaceClass(PermissionGuideService.class.getName()).setLazy(true);
        addService(description);
    }
}
