package com.alipay.android.fortune.service.mark;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's AssetMarkCacheService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(AssetMarkCacheService.class.getSimpleName());
        description.setClassName(AssetMarkCacheServiceImpl.class.getName());
        description.setInterfaceClass(AssetMarkCacheService.class.getName()).setLazy(true);
        addService(description);
    }
}
