package com.alipay.mobile.security.otp.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.security.otp.OtpManager;

/**
 * Declares this package's OtpManager
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(OtpManager.class.getSimpleName());
        description.setClassName(MutiOtpManager.class.getName());
        description.setInterfaceClass(OtpManager.class.getName()).setLazy(true);
        addService(description);
    }
}
