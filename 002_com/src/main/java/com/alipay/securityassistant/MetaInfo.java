package com.alipay.securityassistant;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.securityassistant.common.service.FlowAuthorizationService;

/**
 * Declares this package's FlowAuthorizationService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(FlowAuthorizationService.class, FlowAuthorizationServiceImpl.class);
    }
}
