package com.lorrezo.android.abintellegince.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.lorrezo.android.abintellegince.api.PageRouterService;

/**
 * Declares this package's PageRouterService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(PageRouterService.class.getSimpleName());
        description.setClassName(PageRouterServiceImpl.class.getName());
        description.setInterfaceClass(PageRouterService.class.getName()).setLazy(true);
        addService(description);
    }
}
