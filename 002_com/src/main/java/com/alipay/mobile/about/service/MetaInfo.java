package com.alipay.mobile.about.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.about.UpdateServices;

/**
 * Declares this package's UpdateServices
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(UpdateServices.class, UpdateServicesImpl.class);
    }
}
