package com.alipay.mobile.beehive.cityselect.impl;

import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's CitySelectService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(CitySelectService.class, CitySelectServiceImpl.class);
    }
}
