package com.alipay.mobilelbs.biz.impl;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's GeocodeService and LBSLocationManagerService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription geocodeService = new ServiceDescription();
        geocodeService.setName(GeocodeService.class.getSimpleName());
        geocodeService.setClassName(GeocodeServiceImpl.class.getName());
        geocodeService.setInterfaceClass(GeocodeService.class.getName()).setLazy(true);
        addService(geocodeService);

        ServiceDescription lBSLocationManagerService = new ServiceDescription();
        lBSLocationManagerService.setName(LBSLocationManagerService.class.getSimpleName());
        lBSLocationManagerService.setClassName(LBSLocationManagerServiceImpl.class.getName());
        lBSLocationManagerService.setInterfaceClass(LBSLocationManagerService.class.getName()).setLazy(true);
        addService(lBSLocationManagerService);
    }
}
