package com.alipay.mobile.onsitepay.phoneblacklist;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.phoneblacklist.PhoneBlackList;

/**
 * Declares this package's PhoneBlackList
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(PhoneBlackList.class, PhoneBlackListImpl.class);
    }
}
