package com.alipay.android.phone.messageboxstatic.biz.impl;

import com.alipay.android.phone.messageboxstatic.api.FeedBackService;
import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.android.phone.messageboxstatic.api.MsginfoObservableService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.service.ServiceDescription;

/**
 * Declares this package's FeedBackService, MsgboxInfoService and MsginfoObservableService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ServiceDescription feedBackService = new ServiceDescription();
        feedBackService.setName(FeedBackService.class.getSimpleName());
        feedBackService.setClassName(FeedBackServiceImpl.class.getName());
        feedBackService.setInterfaceClass(FeedBackService.class.getName()).setLazy(true);
        addService(feedBackService);

        ServiceDescription msgboxInfoService = new ServiceDescription();
        msgboxInfoService.setName(MsgboxInfoService.class.getSimpleName());
        msgboxInfoService.setClassName(MsgboxInfoServiceImpl.class.getName());
        msgboxInfoService.setInterfaceClass(MsgboxInfoService.class.getName()).setLazy(true);
        addService(msgboxInfoService);

        ServiceDescription msginfoObservableService = new ServiceDescription();
        msginfoObservableService.setName(MsginfoObservableService.class.getSimpleName());
        msginfoObservableService.setClassName(MsginfoObservableServiceImpl.class.getName());
        msginfoObservableService.setInterfaceClass(MsginfoObservableService.class.getName()).setLazy(true);
        addService(msginfoObservableService);
    }
}
