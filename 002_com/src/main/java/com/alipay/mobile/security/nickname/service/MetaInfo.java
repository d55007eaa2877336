package com.alipay.mobile.security.nickname.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.ext.security.NicknameService;

/**
 * Declares this package's NicknameService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(NicknameService.class.getSimpleName());
        description.setClassName(NicknameServiceImpl.class.getName());
        description.setInterfaceClass(NicknameService.class.getName()).setLazy(true);
        addService(description);
    }
}
