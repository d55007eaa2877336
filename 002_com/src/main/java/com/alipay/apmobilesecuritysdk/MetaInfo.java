package com.alipay.apmobilesecuritysdk;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the security SDK's device fingerprint service to the framework: found by its
 * interface's class name (DeviceTokenClient, APSecuritySdk) and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(DeviceFingerprintService.class.getSimpleName());
        description.setClassName(DeviceFingerprintServiceImpl.class.getName());
        description.setInterfaceClass(DeviceFingerprintService.class.getName()).setLazy(true);
        addService(description);
    }
}
