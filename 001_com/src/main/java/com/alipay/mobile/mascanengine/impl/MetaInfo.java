package com.alipay.mobile.mascanengine.impl;

import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the code scan engine service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("MaScanEngineService");
        description.setClassName(MaScanEngineServiceImpl.class.getName());
        description.setInterfaceClass(MaScanEngineService.class.getName()).setLazy(true);
        addService(description);
    }
}
