package com.alipay.mobile.phonecashier.service;

import com.alipay.mobile.phonecashier.assist.PhoneCashierAssistService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the phone cashier assist service to the framework: it is found by its interface's class
 * name and created on its first lookup. The bundle config must name this package for the framework
 * to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("PhoneCashierAssistService");
        description.setClassName(PhoneCashierAssistServiceImpl.class.getName());
        description.setInterfaceClass(PhoneCashierAssistService.class.getName()).setLazy(true);
        addService(description);
    }
}
