package com.alipay.mobile.homefeeds.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's CardListService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(CardListService.class.getSimpleName());
        description.setClassName(CardListServiceImpl.class.getName());
        description.setInterfaceClass(CardListService.class.getName()).setLazy(true);
        addService(description);
    }
}
