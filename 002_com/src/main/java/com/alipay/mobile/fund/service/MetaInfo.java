package com.alipay.mobile.fund.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.ext.fund.FundService;

/**
 * Declares this package's FundService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(FundService.class.getSimpleName());
        description.setClassName(FundServiceImpl.class.getName());
        description.setInterfaceClass(FundService.class.getName()).setLazy(true);
        addService(description);
    }
}
