package com.alipay.mobile.group;

import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's GroupService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(GroupService.class, GroupServiceImpl.class);
    }
}
