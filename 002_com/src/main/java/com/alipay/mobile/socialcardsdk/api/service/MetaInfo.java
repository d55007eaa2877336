package com.alipay.mobile.socialcardsdk.api.service;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;
import com.alipay.mobile.personalbase.service.ShareRouteService;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.service.ExtCardStubService;

/**
 * Declares this package's CardWidgetService, ExtCardStubService and ShareRouteService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription cardWidgetService = new ServiceDescription();
        cardWidgetService.setName(CardWidgetService.class.getSimpleName());
        cardWidgetService.setClassName(CardWidgetServiceImpl.class.getName());
        cardWidgetService.setInterfaceClass(CardWidgetService.class.getName()).setLazy(true);
        addService(cardWidgetService);

        ServiceDescription extCardStubService = new ServiceDescription();
        extCardStubService.setName(ExtCardStubService.class.getSimpleName());
        extCardStubService.setClassName(ExtCardStubServiceImpl.class.getName());
        extCardStubService.setInterfaceClass(ExtCardStubService.class.getName()).setLazy(true);
        addService(extCardStubService);

        ServiceDescription shareRouteService = new ServiceDescription();
        shareRouteService.setName(ShareRouteService.class.getSimpleName());
        shareRouteService.setClassName(ShareRouteServiceImpl.class.getName());
        shareRouteService.setInterfaceClass(ShareRouteService.class.getName()).setLazy(true);
        addService(shareRouteService);
    }
}
