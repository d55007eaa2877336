package com.alipay.mobile.beehive.cityselect.impl;

import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's CitySelectService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(CitySelectService.class.getSimpleName());
        description.setClassName(CitySelectServiceImpl.class.getName());
        description.setInterfaceClass(CitySelectService.class.getName()).setLazy(true);
        addService(description);
    }
}
