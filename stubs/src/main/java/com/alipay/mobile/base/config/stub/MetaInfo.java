/*
 * Declares the stand-in for the remote config service (LocalConfigService) to the framework, the
 * way a bundle's MetaInfo declares its services: found by the ConfigService interface name and
 * created on its first lookup.
 */
package com.alipay.mobile.base.config.stub;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("ConfigService");
        description.setClassName(LocalConfigService.class.getName());
        description.setInterfaceClass(ConfigService.class.getName()).setLazy(true);
        addService(description);
    }
}
