package com.alipay.mobile.scan.arplatform.service;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the scan bridge (ScanBridge) to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(ScanBridge.class, ScanBridgeImpl.class);
    }
}
