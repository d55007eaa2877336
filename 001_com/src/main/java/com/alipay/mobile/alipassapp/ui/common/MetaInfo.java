package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.api.AlipassApiService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's AlipassApiService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(AlipassApiService.class.getSimpleName());
        description.setClassName(AlipassApiServiceImpl.class.getName());
        description.setInterfaceClass(AlipassApiService.class.getName()).setLazy(true);
        addService(description);
    }
}
