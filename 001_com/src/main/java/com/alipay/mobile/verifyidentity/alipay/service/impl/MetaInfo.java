package com.alipay.mobile.verifyidentity.alipay.service.impl;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.verifyidentity.alipay.service.VIH5PluginRegisterService;

/**
 * Declares this package's VIH5PluginRegisterService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(VIH5PluginRegisterService.class, VIH5PluginRegisterServiceImpl.class);
    }
}
