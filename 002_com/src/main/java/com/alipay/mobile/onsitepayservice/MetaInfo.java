package com.alipay.mobile.onsitepayservice;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.onsitepayservice.api.OnsitepayConfigService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;

/**
 * Declares this package's OnsitepayConfigService, OnsitepayLoopService and OnsitepayPayCodeService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(OnsitepayConfigService.class, OnsitepayConfigServiceImpl.class);
        addLazyService(OnsitepayLoopService.class, OnsitepayLoopServiceImpl.class);
        addLazyService(OnsitepayPayCodeService.class, OnsitepayPayCodeServiceImpl.class);
    }
}
