package com.alipay.android.phone.offlinepay.gencode.impl;

import com.alipay.android.phone.offlinepay.OfflinepayGencodeService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's OfflinepayGencodeService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(OfflinepayGencodeService.class.getSimpleName());
        description.setClassName(OfflinepayGencodeServiceImpl.class.getName());
        description.setInterfaceClass(OfflinepayGencodeService.class.getName()).setLazy(true);
        addService(description);
    }
}
