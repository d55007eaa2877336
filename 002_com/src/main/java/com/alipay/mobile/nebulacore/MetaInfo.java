package com.alipay.mobile.nebulacore;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.h5container.service.H5ConfigService;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebulacore.core.H5ServiceImpl;
import com.alipay.mobile.nebulacore.wallet.H5Application;
import com.alipay.mobile.nebulaconfig.service.H5ConfigServiceImpl;

/**
 * Declares the H5 container service to the framework: found by H5Service's class name and created
 * on its first lookup. The H5 config service, made when the framework loads its services, hands the
 * business plugins to the container. The H5 app opens a page under the id that the apps start it by.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(H5Service.class, H5ServiceImpl.class);

        ServiceDescription config = new ServiceDescription();
        config.setName(H5ConfigService.class.getSimpleName());
        config.setClassName(H5ConfigServiceImpl.class.getName());
        config.setInterfaceClass(H5ConfigService.class.getName()).setLazy(false);
        addService(config);
        addApplication(H5Application.class, "20000067");
    }
}
