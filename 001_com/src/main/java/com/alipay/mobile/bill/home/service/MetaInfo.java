package com.alipay.mobile.bill.home.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's BillHomeService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(BillHomeService.class.getSimpleName());
        description.setClassName(BillHomeServiceImpl.class.getName());
        description.setInterfaceClass(BillHomeService.class.getName()).setLazy(true);
        addService(description);
    }
}
