package com.alipay.android.phone.wallet.sharetoken.service;

import com.alipay.android.phone.wallet.sharetoken.api.ShareTokenService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares the share token service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName("ShareTokenService");
        description.setClassName(ShareTokenServiceImpl.class.getName());
        description.setInterfaceClass(ShareTokenService.class.getName()).setLazy(true);
        addService(description);
    }
}
