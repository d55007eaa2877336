package com.alipay.mobile.security.otp.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.security.otp.OtpManager;

/**
 * Declares this package's OtpManager
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(OtpManager.class, MutiOtpManager.class);
    }
}
