package com.alipay.mobile.mascanengine.impl;

import com.alipay.mobile.mascanengine.MaScanEngineService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the code scan engine service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(MaScanEngineService.class, MaScanEngineServiceImpl.class);
    }
}
