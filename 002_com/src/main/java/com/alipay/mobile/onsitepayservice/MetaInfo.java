package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;

/**
 * Declares this package's OnsitepayConfigService, OnsitepayLoopService and OnsitepayPayCodeService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription onsitepayConfigService = new ServiceDescription();
        onsitepayConfigService.setName(OnsitepayConfigService.class.getSimpleName());
        onsitepayConfigService.setClassName(OnsitepayConfigServiceImpl.class.getName());
        onsitepayConfigService.setInterfaceClass(OnsitepayConfigService.class.getName()).setLazy(true);
        addService(onsitepayConfigService);

        ServiceDescription onsitepayLoopService = new ServiceDescription();
        onsitepayLoopService.setName(OnsitepayLoopService.class.getSimpleName());
        onsitepayLoopService.setClassName(OnsitepayLoopServiceImpl.class.getName());
        onsitepayLoopService.setInterfaceClass(OnsitepayLoopService.class.getName()).setLazy(true);
        addService(onsitepayLoopService);

        ServiceDescription onsitepayPayCodeService = new ServiceDescription();
        onsitepayPayCodeService.setName(OnsitepayPayCodeService.class.getSimpleName());
        onsitepayPayCodeService.setClassName(OnsitepayPayCodeServiceImpl.class.getName());
        onsitepayPayCodeService.setInterfaceClass(OnsitepayPayCodeService.class.getName()).setLazy(true);
        addService(onsitepayPayCodeService);
    }
}
