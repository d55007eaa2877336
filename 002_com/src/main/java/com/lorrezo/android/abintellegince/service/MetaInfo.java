package com.lorrezo.android.abintellegince.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.lorrezo.android.abintellegince.api.PageRouterService;

/**
 * Declares this package's PageRouterService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(PageRouterService.class, PageRouterServiceImpl.class);
    }
}
