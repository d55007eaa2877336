package com.alipay.android.fortune.service.fin;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's LastFinancialService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(LastFinancialService.class, LastFinancialServiceImpl.class);
    }
}
