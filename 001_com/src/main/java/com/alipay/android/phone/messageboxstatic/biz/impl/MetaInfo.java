package com.alipay.android.phone.messageboxstatic.biz.impl;

import com.alipay.android.phone.messageboxstatic.api.FeedBackService;
import com.alipay.android.phone.messageboxstatic.api.MsgboxInfoService;
import com.alipay.android.phone.messageboxstatic.api.MsginfoObservableService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's FeedBackService, MsgboxInfoService and MsginfoObservableService
 * to the framework: each found by its interface's class name and created on its first lookup.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(FeedBackService.class, FeedBackServiceImpl.class);
        addLazyService(MsgboxInfoService.class, MsgboxInfoServiceImpl.class);
        addLazyService(MsginfoObservableService.class, MsginfoObservableServiceImpl.class);
    }
}
