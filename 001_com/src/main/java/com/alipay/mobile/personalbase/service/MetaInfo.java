package com.alipay.mobile.personalbase.service;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's SocialSdkUtilService, SocialSdkShareService and FavoriteService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(SocialSdkUtilService.class, SocialSdkUtilServiceImpl.class);
        addLazyService(SocialSdkShareService.class, SocialSdkShareServiceImpl.class);
        addLazyService(FavoriteService.class, FavoriteServiceImpl.class);
    }
}
