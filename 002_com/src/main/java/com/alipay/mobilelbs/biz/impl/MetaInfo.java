package com.alipay.mobilelbs.biz.impl;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.GeocodeService;
import com.alipay.mobile.framework.service.LBSInfoService;
import com.alipay.mobile.framework.service.LBSLocationManagerService;

/**
 * Declares this package's GeocodeService, LBSLocationManagerService and LBSInfoService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(GeocodeService.class, GeocodeServiceImpl.class);
        addLazyService(LBSLocationManagerService.class, LBSLocationManagerServiceImpl.class);
        addLazyService(LBSInfoService.class, LBSInfoServiceImpl.class);
    }
}
