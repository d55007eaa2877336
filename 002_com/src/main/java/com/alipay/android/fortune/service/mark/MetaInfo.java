package com.alipay.android.fortune.service.mark;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's AssetMarkCacheService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(AssetMarkCacheService.class, AssetMarkCacheServiceImpl.class);
    }
}
