package com.alipay.mobile.framework.service.ext.impl.shortcut;

import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the desktop shortcut service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("ShortCutService");
        description.setClassName(ShortCutServiceImpl.class.getName());
        description.setInterfaceClass(ShortCutService.class.getName()).setLazy(true);
        addService(description);
    }
}
