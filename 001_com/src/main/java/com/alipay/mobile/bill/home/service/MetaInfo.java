package com.alipay.mobile.bill.home.service;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's BillHomeService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(BillHomeService.class, BillHomeServiceImpl.class);
    }
}
