package com.alipay.mobile.about.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;

/**
 * Declares this package's UpdateServices
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(UpdateServices.class.getSimpleName());
        description.setClassName(UpdateServicesImpl.class.getName());
        description.setInterfaceClass(UpdateServices.class.getName()).setLazy(true);
        addService(description);
    }
}
