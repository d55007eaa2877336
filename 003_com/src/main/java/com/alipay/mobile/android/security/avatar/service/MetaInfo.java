package com.alipay.mobile.android.security.avatar.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's EditPhotoService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(EditPhotoService.class.getSimpleName());
        description.setClassName(EditPhotoServiceImpl.class.getName());
        description.setInterfaceClass(EditPhotoService.class.getName()).setLazy(true);
        addService(description);
    }
}
