package com.alipay.mobile.security.faceauth.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.security.faceauth.api.FaceAuthService;

/**
 * Declares this package's FaceAuthService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(FaceAuthService.class.getSimpleName());
        description.setClassName(FaceAuthServiceImpl.class.getName());
        description.setInterfaceClass(FaceAuthService.class.getName()).setLazy(true);
        addService(description);
    }
}
