package com.alipay.mobile.security.faceauth.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.security.faceauth.api.FaceAuthService;

/**
 * Declares this package's FaceAuthService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(FaceAuthService.class, FaceAuthServiceImpl.class);
    }
}
