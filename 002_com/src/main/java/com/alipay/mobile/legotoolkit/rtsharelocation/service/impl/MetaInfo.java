package com.alipay.mobile.legotoolkit.rtsharelocation.service.impl;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.legotoolkit.rtsharelocation.service.RTShareLocationService;

/**
 * Declares this package's RTShareLocationService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(RTShareLocationService.class, RTShareLocationServiceImpl.class);
    }
}
