package com.alipay.mobile.beehive.service.impl;

import com.alipay.mobile.beehive.service.BeehiveTransformService;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's BeehiveTransformService and FinChannelIconService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription beehiveTransformService = new ServiceDescription();
        beehiveTransformService.setName(BeehiveTransformService.class.getSimpleName());
        beehiveTransformService.setClassName(BeehiveTransformServiceImpl.class.getName());
        beehiveTransformService.setInterfaceClass(BeehiveTransformService.class.getName()).setLazy(true);
        addService(beehiveTransformService);

        ServiceDescription finChannelIconService = new ServiceDescription();
        finChannelIconService.setName(FinChannelIconService.class.getSimpleName());
        finChannelIconService.setClassName(FinChannelIconServiceImpl.class.getName());
        finChannelIconService.setInterfaceClass(FinChannelIconService.class.getName()).setLazy(true);
        addService(finChannelIconService);
    }
}
