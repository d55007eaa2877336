package com.alipay.mobile.onsitepay.phoneblacklist;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackList;

/**
 * Declares this package's PhoneBlackList
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription description = new ServiceDescription();
        description.setName(PhoneBlackList.class.getSimpleName());
        description.setClassName(PhoneBlackListImpl.class.getName());
        description.setInterfaceClass(PhoneBlackList.class.getName()).setLazy(true);
        addService(description);
    }
}
