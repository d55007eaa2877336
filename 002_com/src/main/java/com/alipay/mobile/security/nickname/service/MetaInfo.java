package com.alipay.mobile.security.nickname.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.security.NicknameService;

/**
 * Declares this package's NicknameService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(NicknameService.class, NicknameServiceImpl.class);
    }
}
