package com.alipay.apmobilesecuritysdk;

import com.alipay.edge.EdgeRiskService;
import com.alipay.edge.impl.EdgeRiskServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares the security SDK's device fingerprint service and the edge risk service (which the
 * SDK's edge setup starts) to the framework: each found by its interface's class name
 * (DeviceTokenClient, APSecuritySdk; the edge interceptors and sensors) and created on its first
 * lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(DeviceFingerprintService.class, DeviceFingerprintServiceImpl.class);
        addLazyService(EdgeRiskService.class, EdgeRiskServiceImpl.class);
    }
}
