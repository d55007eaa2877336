package com.alipay.mobile.socialgroupsdk.group.data;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.personalbase.service.SocialSdkGroupService;

/**
 * Declares this package's SocialSdkGroupService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(SocialSdkGroupService.class, SocialSdkGroupServiceImpl.class);
    }
}
