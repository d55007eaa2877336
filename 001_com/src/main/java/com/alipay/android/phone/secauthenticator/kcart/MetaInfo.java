package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's KcartService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(KcartService.class.getSimpleName());
        description.setClassName(KcartServiceImpl.class.getName());
        description.setInterfaceClass(KcartService.class.getName()).setLazy(true);
        addService(description);
    }
}
