package com.alipay.mobile.android.security.avatar.service;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's EditPhotoService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(EditPhotoService.class, EditPhotoServiceImpl.class);
    }
}
