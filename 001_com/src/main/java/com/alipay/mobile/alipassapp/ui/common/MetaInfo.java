package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.AlipassApp;
import com.alipay.mobile.alipassapp.api.AlipassApiService;
import com.alipay.mobile.framework.BaseMetaInfo;

/**
 * Declares this package's AlipassApiService
 * to the framework: each found by its interface's class name and created on its first lookup; and
 * the card pass app under 20000021, the id its callers start it by.
 */
public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        addLazyService(AlipassApiService.class, AlipassApiServiceImpl.class);
        addApplication(AlipassApp.class, "20000021");
    }
}
