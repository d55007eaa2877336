package com.alipay.android.phone.mobilecommon.dynamicrelease.service.impl;

import com.alipay.android.phone.mobilecommon.dynamicrelease.service.DynamicReleaseService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's DynamicReleaseService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(DynamicReleaseService.class, DynamicReleaseServiceImpl.class);
    }
}
