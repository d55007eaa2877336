package com.alipay.android.phone.mobilesdk.abtest.impl;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the A/B test service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("ABTestService");
        description.setClassName(ABTestServiceImpl.class.getName());
        description.setInterfaceClass(ABTestService.class.getName()).setLazy(true);
        addService(description);
    }
}
