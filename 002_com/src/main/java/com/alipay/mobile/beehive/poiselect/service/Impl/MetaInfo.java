package com.alipay.mobile.beehive.poiselect.service.Impl;

import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's PoiSelectService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(PoiSelectService.class.getSimpleName());
        description.setClassName(PoiSelectServiceImpl.class.getName());
        description.setInterfaceClass(PoiSelectService.class.getName()).setLazy(true);
        addService(description);
    }
}
