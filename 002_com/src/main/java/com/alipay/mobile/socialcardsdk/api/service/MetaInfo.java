package com.alipay.mobile.socialcardsdk.api.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.personalbase.service.ShareRouteService;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.ExtCardStubService;

/**
 * Declares this package's CardWidgetService, ExtCardStubService and ShareRouteService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(CardWidgetService.class, CardWidgetServiceImpl.class);
        addLazyService(ExtCardStubService.class, ExtCardStubServiceImpl.class);
        addLazyService(ShareRouteService.class, ShareRouteServiceImpl.class);
    }
}
