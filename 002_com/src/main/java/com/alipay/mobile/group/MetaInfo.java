package com.alipay.mobile.group;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's GroupService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(GroupService.class.getSimpleName());
        description.setClassName(GroupServiceImpl.class.getName());
        description.setInterfaceClass(GroupService.class.getName()).setLazy(true);
        addService(description);
    }
}
