package com.alipay.android.phone.o2o.common.city;

import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's O2OCitySelectService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(O2OCitySelectService.class.getSimpleName());
        description.setClassName(CitySelectServiceImpl.class.getName());
        description.setInterfaceClass(O2OCitySelectService.class.getName()).setLazy(true);
        addService(description);
    }
}
