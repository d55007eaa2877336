package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

/**
 * Declares this package's PinyinSearchService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(PinyinSearchService.class, PinyinSearchServiceImpl.class);
    }
}
