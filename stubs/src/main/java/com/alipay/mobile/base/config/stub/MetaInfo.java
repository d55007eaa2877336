/*
 * Declares the stand-in for the remote config service (LocalConfigService) to the framework, the
 * way a bundle's MetaInfo declares its services: found by the ConfigService interface name and
 * created on its first lookup.
 */
package com.alipay.mobile.base.config.stub;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.BaseMetaInfo;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(ConfigService.class, LocalConfigService.class);
    }
}
