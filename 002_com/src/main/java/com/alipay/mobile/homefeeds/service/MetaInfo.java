package com.alipay.mobile.homefeeds.service;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's CardListService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(CardListService.class, CardListServiceImpl.class);
    }
}
