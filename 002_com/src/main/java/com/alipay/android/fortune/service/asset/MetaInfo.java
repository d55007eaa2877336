package com.alipay.android.fortune.service.asset;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's AssetUnityCacheService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(AssetUnityCacheService.class.getSimpleName());
        description.setClassName(AssetUnityCacheServiceImpl.class.getName());
        description.setInterfaceClass(AssetUnityCacheService.class.getName()).setLazy(true);
        addService(description);
    }
}
