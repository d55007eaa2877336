package com.alipay.mobile.socialcontactsdk.contact.processer;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.personalbase.service.PinyinSearchService;

/**
 * Declares this package's PinyinSearchService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(PinyinSearchService.class.getSimpleName());
        description.setClassName(PinyinSearchServiceImpl.class.getName());
        description.setInterfaceClass(PinyinSearchService.class.getName()).setLazy(true);
        addService(description);
    }
}
