package com.alipay.mobile.rome.syncservice.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

/**
 * Declares the long-link sync service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config names this package, so the framework registers it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("LongLinkSyncService");
        description.setClassName(LongLinkSyncServiceImpl.class.getName());
        description.setInterfaceClass(LongLinkSyncService.class.getName()).setLazy(true);
        addService(description);
    }
}
