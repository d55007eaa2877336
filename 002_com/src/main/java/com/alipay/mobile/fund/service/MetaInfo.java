package com.alipay.mobile.fund.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ext.fund.FundService;

/**
 * Declares this package's FundService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(FundService.class, FundServiceImpl.class);
    }
}
