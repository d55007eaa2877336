package com.alipay.apmobilesecuritysdk;

import com.alipay.edge.EdgeRiskService;
import com.alipay.edge.impl.EdgeRiskServiceImpl;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the security SDK's device fingerprint service and the edge risk service (which the
 * SDK's edge setup starts) to the framework: each found by its interface's class name
 * (DeviceTokenClient, APSecuritySdk; the edge interceptors and sensors) and created on its first
 * lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(DeviceFingerprintService.class.getSimpleName());
        description.setClassName(DeviceFingerprintServiceImpl.class.getName());
        description.setInterfaceClass(DeviceFingerprintService.class.getName()).setLazy(true);
        addService(description);

        ServiceDescription edge = new ServiceDescription();
        edge.setName(EdgeRiskService.class.getSimpleName());
        edge.setClassName(EdgeRiskServiceImpl.class.getName());
        edge.setInterfaceClass(EdgeRiskService.class.getName()).setLazy(true);
        addService(edge);
    }
}
