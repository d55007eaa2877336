package com.alipay.mobile.bqcscanservice.impl;

import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the camera scan service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(BQCScanService.class, BQCScanServiceImpl.class);
    }
}
