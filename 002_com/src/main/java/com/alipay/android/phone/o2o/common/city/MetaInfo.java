package com.alipay.android.phone.o2o.common.city;

import com.alipay.android.phone.o2o.o2ocommon.services.O2OCitySelectService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's O2OCitySelectService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(O2OCitySelectService.class, CitySelectServiceImpl.class);
    }
}
