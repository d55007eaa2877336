package com.alipay.android.phone.easyab;

import com.alipay.android.phone.easyab.core.AbTestService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's AbTestService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(AbTestService.class, AbTestServiceImpl.class);
    }
}
