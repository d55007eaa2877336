package com.alipay.android.phone.easyab;

import com.alipay.android.phone.easyab.core.AbTestService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's AbTestService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(AbTestService.class.getSimpleName());
        description.setClassName(AbTestServiceImpl.class.getName());
        description.setInterfaceClass(AbTestService.class.getName()).setLazy(true);
        addService(description);
    }
}
