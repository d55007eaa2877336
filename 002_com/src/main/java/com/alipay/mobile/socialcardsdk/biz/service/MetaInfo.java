package com.alipay.mobile.socialcardsdk.biz.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;
import com.alipay.mobile.socialcardwidget.service.HomeCardLoadService;

/**
 * Declares this package's HomeCardLoadService and HomeCardDBService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(HomeCardLoadService.class, HomeCardLoadServiceImpl.class);
        addLazyService(HomeCardDBService.class, HomeCardDBServiceImpl.class);
    }
}
