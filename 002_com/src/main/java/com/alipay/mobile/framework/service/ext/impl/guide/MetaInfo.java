package com.alipay.mobile.framework.service.ext.impl.guide;

import com.alipay.mobile.framework.service.ext.PermissionGuideService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the permission guide service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(PermissionGuideService.class, PermissionGuideServiceImpl.class);
    }
}
