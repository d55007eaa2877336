package com.alipay.mobile.beehive.poiselect.service.Impl;

import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's PoiSelectService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(PoiSelectService.class, PoiSelectServiceImpl.class);
    }
}
