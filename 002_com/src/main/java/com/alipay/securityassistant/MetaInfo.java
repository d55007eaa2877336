package com.alipay.securityassistant;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.securityassistant.common.service.FlowAuthorizationService;

/**
 * Declares this package's FlowAuthorizationService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(FlowAuthorizationService.class.getSimpleName());
        description.setClassName(FlowAuthorizationServiceImpl.class.getName());
        description.setInterfaceClass(FlowAuthorizationService.class.getName()).setLazy(true);
        addService(description);
    }
}
